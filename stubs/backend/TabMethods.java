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
        // newest first; a page after lastId
        s.on("NOTICE_LIST", req -> {
            Long lastId = req.data.getLong("lastId");
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject n : notices(s, s.userOf(req).getLongValue("id"))) {
                if ((lastId == null || n.getLongValue("id") < lastId) && page.size() < req.data.getIntValue("pageSize")) {
                    page.add(n);
                }
            }
            return page;
        });
        // the message summary: the user's notices; e-card messages are the bound card's records; no school messages
        s.on("XXSY001", req -> {
            JSONObject user = s.userOf(req);
            int notices = notices(s, user.getLongValue("id")).size();
            JSONArray records = card(user).getJSONArray("records");
            return new JSONObject().fluentPut("sumCount", notices).fluentPut("appNoticeNum", notices)
                    .fluentPut("ecardNumber", records == null ? 0 : records.size());
        });
        // a reply to the note shareId, under its comment replyId (0: to the note itself)
        s.on("REPLY_BBS", req -> {
            JSONObject user = s.userOf(req);
            NoteMethods.addReply(s, req.data.getLongValue("shareId"), req.data.getLongValue("replyId"),
                    user.getLongValue("id"), user.getString("nickname"), req.data.getString("content"));
            return new JSONObject();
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
            // the account and its picture; the bound card's holder (bracket) and student number
            return new JSONObject().fluentPut("nickname", user.get("nickname")).fluentPut("bindCard", user.get("bindCard"))
                    .fluentPut("customName_", user.get("account")).fluentPut("customPic", user.get("customPic"))
                    .fluentPut("bracket", card(user).get("name")).fluentPut("userSn", card(user).get("sn"));
        });
        s.on("MY002", req -> {
            JSONObject user = s.userOf(req);
            int notes = 0;
            for (JSONObject note : NoteMethods.notes(s).values()) {
                notes += note.getLongValue("userId") == user.getLongValue("id") ? 1 : 0;
            }
            return new JSONObject().fluentPut("score", user.getIntValue("score")).fluentPut("shareCount", notes)
                    .fluentPut("signedToday", LocalDate.now().toString().equals(user.getString("signDate")));
        });
        // one sign-in a day, 5 points each
        s.on("MY003", req -> {
            JSONObject user = s.userOf(req);
            if (LocalDate.now().toString().equals(user.getString("signDate"))) {
                throw new Refused("今天已经签到过了");
            }
            user.put("signDate", LocalDate.now().toString());
            user.put("score", user.getIntValue("score") + 5);
            return new JSONObject().fluentPut("addScore", 5).fluentPut("nowScore", user.getIntValue("score"));
        });
        // the points mall logs the user in with the id and the current score
        s.on("DUIBA", req -> {
            JSONObject user = s.userOf(req);
            return new JSONObject().fluentPut("url", "https://mall.campus.example/autoLogin?uid=" + user.getLongValue("id")
                    + "&credits=" + user.getIntValue("score"));
        });
    }

    /** The user's notices, newest first: comments on the user's notes (type 0), replies under the user's comments (1). */
    private static List<JSONObject> notices(BackendServer s, long me) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject note : NoteMethods.notes(s).values()) {
            for (Object o : note.getJSONArray("replies")) {
                JSONObject comment = (JSONObject) o;
                if (comment.getLongValue("userId") != me && note.getLongValue("userId") == me) {
                    list.add(notice(0, note, comment, comment));
                }
                for (Object sub : comment.getJSONArray("subs")) {
                    if (comment.getLongValue("userId") == me && ((JSONObject) sub).getLongValue("userId") != me) {
                        list.add(notice(1, note, comment, (JSONObject) sub));
                    }
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return list;
    }

    /** id is that of the reply (type 1) or the comment */
    private static JSONObject notice(int type, JSONObject note, JSONObject comment, JSONObject reply) {
        JSONObject n = new JSONObject().fluentPut("id", reply.get("id")).fluentPut("type", type);
        n.put("share", brief(note));
        n.put("comment", brief(comment));
        n.put("reply", type == 0 ? null : brief(reply));
        return n;
    }

    /** the user's bound card, or an empty one */
    private static JSONObject card(JSONObject user) {
        return user.get("card") == null ? new JSONObject() : user.getJSONObject("card");
    }

    private static JSONObject brief(JSONObject item) {
        JSONObject b = new JSONObject();
        for (String key : new String[] {"id", "name", "content"}) {
            b.put(key, item.get(key));
        }
        return b;
    }
}
