// Part of the back-end stand-in: the methods of the other tabs (notices and replies on notes, a user's notes,
// user info, score and sign-in, the points-mall link). Notices are worked out from the notes of NoteMethods.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class TabMethods {

    static void register(BackendServer s) {
        // newest first; page 2 on continues after lastId
        s.on("NOTICE_LIST", req -> {
            List<JSONObject> all = notices(s, s.userOf(req).getLongValue("id"));
            int size = req.data.getIntValue("pageSize");
            Long lastId = req.data.getLong("lastId");
            int from = lastId == null ? (Math.max(1, req.data.getIntValue("currPage")) - 1) * size : 0;
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject n : all) {
                if ((lastId == null || n.getLongValue("id") < lastId) && from-- <= 0 && page.size() < size) {
                    page.add(n);
                }
            }
            return page;
        });
        // a sub-reply under the comment replyId; replySubId names the sub-reply answered
        s.on("REPLY_BBS", req -> {
            JSONObject user = s.userOf(req);
            String content = req.data.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Refused("内容不能为空");
            }
            JSONObject sub = NoteMethods.addReply(s, req.data.getLongValue("shareId"), req.data.getLongValue("replyId"),
                    user.getLongValue("id"), user.getString("nickname"), content);
            sub.put("toId", req.data.getLong("replySubId"));
            JSONObject result = new JSONObject();
            result.put("id", sub.get("id"));
            return result;
        });
        s.on("BBS_USER_NOTES", req -> {
            List<JSONObject> notes = new ArrayList<>();
            for (JSONObject note : NoteMethods.notes(s).values()) {
                if (note.getLongValue("userId") == req.data.getLongValue("userId")) {
                    notes.add(0, note);
                }
            }
            return notes;
        });
        s.on("MY001", req -> {
            JSONObject user = s.userOf(req);
            JSONObject result = new JSONObject();
            result.put("customName_", user.getString("customName"));
            result.put("nickname", user.getString("nickname"));
            result.put("bracket", user.getString("name"));
            result.put("userSn", user.getString("userSn"));
            result.put("customPic", user.getString("avatar"));
            result.put("bindCard", user.getBooleanValue("bindCard"));
            return result;
        });
        s.on("MY002", req -> {
            JSONObject user = s.userOf(req);
            int notes = 0;
            int likes = 0;
            for (JSONObject note : NoteMethods.notes(s).values()) {
                if (note.getLongValue("userId") == user.getLongValue("id")) {
                    notes++;
                    likes += note.getIntValue("likeCount");
                }
            }
            JSONObject result = new JSONObject();
            result.put("score", user.getIntValue("score"));
            result.put("shareCount", notes);
            result.put("likeCount", likes);
            result.put("signedToday", LocalDate.now().toString().equals(user.getString("signDate")));
            return result;
        });
        // one sign-in a day, 5 points each
        s.on("MY003", req -> {
            JSONObject user = s.userOf(req);
            if (LocalDate.now().toString().equals(user.getString("signDate"))) {
                throw new Refused("今天已经签到过了");
            }
            user.put("signDate", LocalDate.now().toString());
            user.put("score", user.getIntValue("score") + 5);
            JSONObject result = new JSONObject();
            result.put("addScore", 5);
            result.put("nowScore", user.getIntValue("score"));
            return result;
        });
        // the points mall logs the user in with the id and the current score
        s.on("DUIBA", req -> {
            JSONObject user = s.userOf(req);
            JSONObject result = new JSONObject();
            result.put("url", "https://www.duiba.com.cn/autoLogin?uid=" + user.getLongValue("id") + "&credits="
                    + user.getIntValue("score"));
            return result;
        });
    }

    /**
     * The user's notices: comments on the user's notes (type 0), sub-replies under the user's comments (1)
     * and answers to the user's sub-replies (2); newest first.
     */
    static List<JSONObject> notices(BackendServer s, long me) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject note : NoteMethods.notes(s).values()) {
            for (Object o : note.getJSONArray("replies")) {
                JSONObject comment = (JSONObject) o;
                JSONArray subs = comment.getJSONArray("subs");
                if (comment.getLongValue("userId") != me && note.getLongValue("userId") == me) {
                    list.add(notice(0, note, comment, null));
                }
                for (Object so : subs) {
                    JSONObject sub = (JSONObject) so;
                    if (sub.getLongValue("userId") == me) {
                        continue;
                    }
                    if (comment.getLongValue("userId") == me && sub.get("toId") == null) {
                        list.add(notice(1, note, comment, sub));
                    }
                    for (Object to : subs) {
                        JSONObject mine = (JSONObject) to;
                        if (mine.getLongValue("userId") == me && mine.getLong("id").equals(sub.getLong("toId"))) {
                            list.add(notice(2, note, comment, sub));
                        }
                    }
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return list;
    }

    private static JSONObject notice(int type, JSONObject note, JSONObject comment, JSONObject reply) {
        JSONObject n = new JSONObject();
        n.put("id", (reply != null ? reply : comment).getLongValue("id"));
        n.put("type", type);
        n.put("share", brief(note));
        n.put("comment", brief(comment));
        n.put("reply", reply == null ? null : brief(reply));
        return n;
    }

    private static JSONObject brief(JSONObject item) {
        JSONObject b = new JSONObject();
        for (String key : new String[] {"id", "name", "content"}) {
            b.put(key, item.get(key));
        }
        return b;
    }
}
