// Part of the back-end stand-in: the home tab's methods (index, e-card info, NFC collection, click log, plug-in files).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final class HomeMethods {

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONArray arr(Object... items) {
        JSONArray a = new JSONArray();
        a.addAll(Arrays.asList(items));
        return a;
    }

    private static String yuan(JSONObject card, String key) {
        return BigDecimal.valueOf(card.getIntValue(key), 2).toPlainString();
    }

    private static JSONObject cardOf(JSONObject user) throws Refused {
        JSONObject card = user.getJSONObject("card");
        if (card == null) {
            throw new Refused("未绑定校园卡");
        }
        return card;
    }

    static void register(BackendServer s) {
        // 学校的首页内容：校内应用 {id, 名称, 类型, 路径}；类型 1 为内置功能，2/4 为需安装的插件
        String[][] apps = {
            {"1", "一卡通", "1", "com.belvaza.ui.activity.ecard.EcardHomeActivity"},
            {"2", "校园网", "3", "https://campus.example/portal"},
            {"3", "图书馆", "3", "https://campus.example/library"},
            {"4", "课表", "12", "https://campus.example/timetable"},
            {"5", "成绩", "3", "https://campus.example/score"},
            {"6", "迎新", "8", "https://campus.example/welcome"},
            {"7", "校车", "7", "https://campus.example/bus"},
            {"8", "地图", "9", "geo:34.80,113.65"},
            {"9", "校园电话", "10", "tel:037100000000"},
            {"10", "网上办事", "2", "com.example.affairs"},
            {"11", "移动阅读", "4", "com.example.reader"},
            {"12", "失物招领", "3", "https://campus.example/lost"},
            {"13", "就业", "3", "https://campus.example/job"},
            {"14", "心理咨询", "3", "https://campus.example/help"},
        };
        JSONArray subApps = new JSONArray();
        for (String[] a : apps) {
            JSONObject app = obj("id", a[0], "name", a[1], "type", a[2], "path", a[3], "sn", "sn" + a[0],
                    "isBindEcard", "5".equals(a[0]), "needMobile", "12".equals(a[0]));
            if ("2".equals(a[2]) || "4".equals(a[2])) {
                app.put("fullClassName", a[3] + ".MainActivity");
                JSONObject file = obj("package", a[3], "name", a[1], "version", 1);
                app.put("appFileSize", String.valueOf(file.toJSONString().length()));
                // 插件安装包：p_<id>.apk
                s.on("p_" + a[0] + ".apk", req -> file);
            }
            subApps.add(app);
        }
        JSONObject index = obj("schoolInfo", obj("name", "示例大学", "motto", "厚德博学 求是创新"),
                "bannerInfo", arr(obj("title", "新生入学指南", "url", "https://campus.example/news/1"),
                        obj("title", "图书馆开放时间调整", "url", "https://campus.example/news/2"),
                        obj("title", "校园卡充值说明", "url", "https://campus.example/news/3")),
                "subApps", subApps,
                "recommendPosiInfo", arr(obj("title", "校园活动", "url", "https://campus.example/event"),
                        obj("title", "二手市场", "url", "https://campus.example/market")),
                "talentInfo", arr(obj("name", "张老师", "desc", "教学名师", "url", "https://campus.example/people/1"),
                        obj("name", "李同学", "desc", "创业之星", "url", "https://campus.example/people/2")));
        Map<String, Integer> clicks = new HashMap<>();

        s.on("INDEX", req -> {
            s.userOf(req);
            return index;
        });
        // 一卡通余额和卡状态，取自用户绑定的卡（EcardMethods 绑卡时记为用户的 "card"：balance 分，subsidy、unclaimed 分，status）
        s.on("S01004", req -> {
            JSONObject card = cardOf(s.userOf(req));
            return obj("mainFare", yuan(card, "balance"), "subsidyFare", yuan(card, "subsidy"),
                    "unclaimedFare", card.getIntValue("unclaimed") > 0 ? yuan(card, "unclaimed") : null,
                    "cardStatus", card.getIntValue("status"));
        });
        // 领款：待领款转入卡余额，每笔记录得 1 积分
        s.on("NFC_LK", req -> {
            JSONObject user = s.userOf(req);
            JSONObject card = cardOf(user);
            int num = req.data.getIntValue("num");
            if (num <= 0) {
                throw new Refused("没有待领款记录");
            }
            card.put("balance", card.getIntValue("balance") + card.getIntValue("unclaimed"));
            card.remove("unclaimed");
            user.put("score", user.getIntValue("score") + num);
            return obj("score", "积分+" + num);
        });
        s.on("APP_CLICK_LOG", req -> {
            s.userOf(req);
            String id = req.data.getString("appid");
            if (subApps.stream().noneMatch(a -> ((JSONObject) a).getString("id").equals(id))) {
                throw new Refused("应用不存在");
            }
            return obj("message_", "已记录第" + clicks.merge(id, 1, Integer::sum) + "次点击");
        });
    }
}
