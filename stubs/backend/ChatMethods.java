// Part of the back-end stand-in: the school address book (contact groups); the registered contacts are the chat friends.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class ChatMethods {
    // 通讯录：分组名，然后每人“姓名,拼音,首字母,性别,电话,类型”（类型 1 为部门）
    private static final String[][] BOOK = {
            {"老师", "王明,wangming,wm,男,13800000001,0", "李华,lihua,lh,女,13900000002,0"},
            {"同学", "小李,xiaoli,xl,女,13800000002,0", "张伟,zhangwei,zw,男,13900000004,0"},
            {"部门", "教务处,jiaowuchu,jwc,,02788880001,1", "图书馆,tushuguan,tsg,,,1"}};

    static void register(BackendServer s) {
        // 手机号属于某个账号的联系人已注册（ID 为账号 id）并且是好友；不含自己
        s.on("IMCATALOG", req -> {
            JSONObject me = s.userOf(req);
            JSONArray groups = new JSONArray();
            JSONArray friends = new JSONArray();
            long next = 1000;
            for (String[] g : BOOK) {
                JSONArray childs = new JSONArray();
                for (int i = 1; i < g.length; i++) {
                    String[] p = g[i].split(",", -1);
                    JSONObject user = null;
                    for (JSONObject u : s.accounts().values()) {
                        user = p[4].equals(u.getString("mobile")) ? u : user;
                    }
                    long id = user != null ? user.getLongValue("id") : ++next;
                    JSONObject friend = new JSONObject().fluentPut("id", id).fluentPut("name", p[0])
                            .fluentPut("pinyin", p[1]).fluentPut("pinyinJp", p[2]);
                    if (user != me) {
                        childs.add(((JSONObject) friend.clone()).fluentPut("ID", id).fluentPut("sex", p[3])
                                .fluentPut("telNum", p[4]).fluentPut("type", p[5]).fluentPut("regedit", user != null));
                    }
                    if (user != null && user != me) {
                        friends.add(friend);
                    }
                }
                groups.add(new JSONObject().fluentPut("index", groups.size() + 1).fluentPut("name", g[0])
                        .fluentPut("childs", childs));
            }
            return new JSONObject().fluentPut("groups", groups).fluentPut("friends", friends);
        });
    }
}
