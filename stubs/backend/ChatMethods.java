// Part of the back-end stand-in: the school address book (contact groups); the registered contacts are the chat friends.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class ChatMethods {

    static void register(BackendServer s) {
        // 通讯录：分组 -> 联系人（姓名、拼音、首字母、性别、电话、类型 1 为部门）
        JSONArray book = new JSONArray();
        book.add(group(1, "老师", person("王明", "wangming", "wm", "男", "13800000001", 0),
                person("李华", "lihua", "lh", "女", "13900000002", 0)));
        book.add(group(2, "同学", person("小李", "xiaoli", "xl", "女", "13800000002", 0),
                person("张伟", "zhangwei", "zw", "男", "13900000004", 0)));
        book.add(group(3, "部门", person("教务处", "jiaowuchu", "jwc", null, "02788880001", 1),
                person("图书馆", "tushuguan", "tsg", null, "", 1)));

        // 手机号属于某个账号的联系人已注册（ID 为账号 id）并且是好友；不含自己
        s.on("IMCATALOG", req -> {
            JSONObject me = s.userOf(req);
            JSONArray groups = new JSONArray();
            Map<Long, JSONObject> friends = new LinkedHashMap<>();
            long next = 1000;
            for (Object o : book) {
                JSONObject g = (JSONObject) ((JSONObject) o).clone();
                JSONArray childs = new JSONArray();
                for (Object c : g.getJSONArray("childs")) {
                    JSONObject contact = (JSONObject) ((JSONObject) c).clone();
                    JSONObject user = byMobile(s, contact.getString("telNum"));
                    contact.put("regedit", user != null);
                    contact.put("ID", user != null ? user.getLongValue("id") : ++next);
                    if (user != me) {
                        childs.add(contact);
                    }
                    if (user != null && user != me) {
                        friends.put(user.getLongValue("id"), new JSONObject().fluentPut("id", user.getLongValue("id"))
                                .fluentPut("name", contact.get("name")).fluentPut("pinyin", contact.get("pinyin"))
                                .fluentPut("pinyinJp", contact.get("pinyinJp")));
                    }
                }
                groups.add(g.fluentPut("childs", childs));
            }
            return new JSONObject().fluentPut("groups", groups).fluentPut("friends", friends.values());
        });
    }

    private static JSONObject group(long index, String name, JSONObject... childs) {
        JSONArray list = new JSONArray();
        for (JSONObject c : childs) {
            list.add(c);
        }
        return new JSONObject().fluentPut("index", index).fluentPut("name", name).fluentPut("childs", list);
    }

    private static JSONObject person(String name, String pinyin, String jp, String sex, String tel, int type) {
        return new JSONObject().fluentPut("name", name).fluentPut("pinyin", pinyin).fluentPut("pinyinJp", jp)
                .fluentPut("sex", sex).fluentPut("telNum", tel).fluentPut("type", type);
    }

    private static JSONObject byMobile(BackendServer s, String mobile) {
        for (JSONObject user : s.accounts().values()) {
            if (mobile != null && mobile.equals(user.getString("mobile"))) {
                return user;
            }
        }
        return null;
    }
}
