// Part of the back-end stand-in: the methods of this area (notes, their replies, report, share reward).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class NoteMethods {

    private static final Map<BackendServer, Map<Long, JSONObject>> NOTES = new WeakHashMap<>();
    private static final AtomicLong IDS = new AtomicLong();

    /** The notes of a server, id -> {"id","userId","name","content","replies":[{..., "subs":[...]}]} */
    static Map<Long, JSONObject> notes(BackendServer s) {
        synchronized (NOTES) {
            return NOTES.computeIfAbsent(s, k -> new LinkedHashMap<>());
        }
    }

    static JSONObject addNote(BackendServer s, long userId, String name, String content) {
        JSONObject note = item(userId, name, content, "replies");
        notes(s).put(note.getLong("id"), note);
        return note;
    }

    /** A reply to the note, or a sub-reply when replyId names one of its replies. */
    static JSONObject addReply(BackendServer s, long noteId, long replyId, long userId, String name, String content) throws Refused {
        JSONObject note = note(s, noteId);
        JSONObject reply = item(userId, name, content, replyId == 0 ? "subs" : null);
        (replyId == 0 ? note : find(note, replyId)).getJSONArray(replyId == 0 ? "replies" : "subs").add(reply);
        return reply;
    }

    static void register(BackendServer s) {
        // seed: a note of each account that StartMethods seeds (ids 1 and 2); the first one with a comment
        JSONObject first = addNote(s, 2, "小李", "图书馆三楼自习室开放到晚上十点了");
        first.getJSONArray("replies").add(item(1, "2019001", "收到，谢谢", "subs"));
        addNote(s, 1, "2019001", "一卡通充值后多久到账？");
        s.on("NOTE_INFO", req -> {
            JSONObject note = note(s, req.data.getLongValue("shareId"));
            JSONObject result = new JSONObject();
            result.putAll(note);
            result.remove("replies");
            int count = 0;
            for (Object r : note.getJSONArray("replies")) {
                count += 1 + ((JSONObject) r).getJSONArray("subs").size();
            }
            result.put("reply", count);
            return result;
        });
        // A page of replies after replyId (0: from the start), all or the author's; the first page of all
        // replies also carries the hot ones (those with sub-replies).
        s.on("NOTE_REPLIES", req -> {
            JSONObject note = note(s, req.data.getLongValue("shareId"));
            long after = req.data.getLongValue("replyId");
            int size = req.data.getIntValue("pageSize");
            boolean onlyAuthor = req.data.getBooleanValue("onlyAuthor");
            List<JSONObject> rows = new ArrayList<>();
            List<JSONObject> hot = new ArrayList<>();
            int total = 0;
            for (Object o : note.getJSONArray("replies")) {
                JSONObject row = new JSONObject();
                row.putAll((JSONObject) o);
                if (onlyAuthor && row.getLongValue("userId") != note.getLongValue("userId")) {
                    continue;
                }
                total++;
                JSONArray subs = (JSONArray) row.remove("subs");
                row.put("replySub", page(subs, subs.size()));
                if (row.getLongValue("id") > after && rows.size() < size) {
                    rows.add(row);
                }
                if (!subs.isEmpty()) {
                    hot.add(row);
                }
            }
            JSONObject page = page(rows, total);
            page.put("pageSize", size);
            if (after == 0 && !onlyAuthor) {
                // a copy: the same rows twice in one answer would be written as "$ref"
                page.put("hotReplyRows", JSON.parseObject(JSON.toJSONString(page(hot, hot.size()))));
            }
            return page;
        });
        // replyId 0 deletes the note (its author only); else the reply (its author or the note's)
        s.on("NOTE_DELETE", req -> {
            long me = s.userOf(req).getLongValue("id");
            JSONObject note = note(s, req.data.getLongValue("shareId"));
            long replyId = req.data.getLongValue("replyId");
            JSONObject reply = replyId == 0 ? note : find(note, replyId);
            if (reply.getLongValue("userId") != me && note.getLongValue("userId") != me) {
                throw new Refused("只能删除自己的内容");
            }
            if (replyId == 0) {
                notes(s).remove(note.getLong("id"));
            } else {
                note.getJSONArray("replies").remove(reply);
            }
            return new JSONObject();
        });
        s.on("NOTE_REPORT", req -> {
            JSONObject note = note(s, req.data.getLongValue("shareId"));
            long replyId = req.data.getLongValue("replyId");
            return replyId == 0 ? note : find(note, replyId);
        });
        // a share (type 0 a note, 1 the app) earns the user a point
        s.on("SHARE_REWARD", req -> {
            JSONObject user = s.userOf(req);
            user.put("score", user.getIntValue("score") + 1);
            return new JSONObject();
        });
    }

    private static JSONObject item(long userId, String name, String content, String list) {
        JSONObject item = new JSONObject();
        item.put("id", IDS.incrementAndGet());
        item.put("userId", userId);
        item.put("name", name);
        item.put("content", content);
        if (list != null) {
            item.put(list, new JSONArray());
        }
        return item;
    }

    private static JSONObject note(BackendServer s, long id) throws Refused {
        JSONObject note = notes(s).get(id);
        if (note == null) {
            throw new Refused("笔记不存在或已删除");
        }
        return note;
    }

    private static JSONObject find(JSONObject note, long replyId) throws Refused {
        for (Object r : note.getJSONArray("replies")) {
            if (((JSONObject) r).getLongValue("id") == replyId) {
                return (JSONObject) r;
            }
        }
        throw new Refused("回复不存在或已删除");
    }

    private static JSONObject page(List<?> rows, int total) {
        JSONObject page = new JSONObject();
        page.put("rows", rows);
        page.put("totalCount", total);
        return page;
    }
}
