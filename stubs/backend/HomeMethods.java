// Part of the back-end stand-in: the home tab's methods (index, e-card info, NFC collection, click log, plug-in files).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

final class HomeMethods {

    private static String yuan(JSONObject card, String key) {
        return BigDecimal.valueOf(card.getIntValue(key), 2).toPlainString();
    }

    private static JSONObject cardOf(JSONObject user) throws Refused {
        if (user.getJSONObject("card") == null) {
            throw new Refused("未绑定校园卡");
        }
        return user.getJSONObject("card");
    }

    static void register(BackendServer s) {
        JSONObject index = JSON.parseObject("{schoolInfo:{name:'示例大学',motto:'厚德博学 求是创新'},"
                + "bannerInfo:[{title:'新生入学指南',url:'https://campus.example/news/1'},{title:'校园卡充值说明',url:'https://campus.example/news/2'}],"
                + "recommendPosiInfo:[{title:'校园活动',url:'https://campus.example/event'}],"
                + "talentInfo:[{name:'张老师',url:'https://campus.example/people/1'}],subApps:[]}");
        // 校内应用：类型 1 为内置功能，3/12 网页，9 按 uri 打开，4 需安装的插件（安装包 p_<id>.apk）
        String[] names = {"一卡通", "校园网", "课表", "移动阅读", "地图", "图书馆", "成绩", "迎新", "校车", "失物招领", "就业", "心理咨询", "办事", "通知", "弹出菜单"};
        String[] types = {"1", "3", "12", "4", "9", "3", "3", "3", "3", "3", "3", "3", "3", "3", "1"};
        for (int i = 0; i < names.length; i++) {
            String id = String.valueOf(i + 1);
            JSONObject app = new JSONObject().fluentPut("id", id).fluentPut("name", names[i]).fluentPut("type", types[i])
                    .fluentPut("path", i == 0 ? "com.belvaza.ui.activity.ecard.EcardHomeActivity"
                            : i == 14 ? "com.belvaza.ui.activity.TestActivity2"
                            : i == 3 ? "com.example.reader" : i == 4 ? "geo:34.80,113.65" : "https://campus.example/app/" + id)
                    .fluentPut("isBindEcard", i == 6);
            if (i == 3) {
                JSONObject file = new JSONObject().fluentPut("package", "com.example.reader").fluentPut("version", 1);
                app.put("fullClassName", "com.example.reader.MainActivity");
                app.put("appFileSize", String.valueOf(file.toJSONString().length()));
                s.on("p_" + id + ".apk", req -> file);
            }
            index.getJSONArray("subApps").add(app);
        }

        s.on("INDEX", req -> {
            s.userOf(req);
            return index;
        });
        // 一卡通余额和卡状态，取自用户绑定的卡（EcardMethods 绑卡时记为用户的 "card"：balance、subsidy、unclaimed 分，status）
        s.on("S01004", req -> {
            JSONObject card = cardOf(s.userOf(req));
            return new JSONObject().fluentPut("mainFare", yuan(card, "balance")).fluentPut("subsidyFare", yuan(card, "subsidy"))
                    .fluentPut("unclaimedFare", card.getIntValue("unclaimed") > 0 ? yuan(card, "unclaimed") : null)
                    .fluentPut("cardStatus", card.getIntValue("status"));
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
            return new JSONObject().fluentPut("score", "积分+" + num);
        });
        s.on("APP_CLICK_LOG", req -> {
            s.userOf(req);
            JSONArray apps = index.getJSONArray("subApps");
            if (apps.stream().noneMatch(a -> ((JSONObject) a).getString("id").equals(req.data.getString("appid")))) {
                throw new Refused("应用不存在");
            }
            return new JSONObject();
        });
    }
}
