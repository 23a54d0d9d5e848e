// Part of the back-end stand-in: e-card charge (amounts, pay ways, orders, charge to the card), trading records,
// card and student binding. Paying is a billing service that can't be had: orders stay unpaid unless a test calls setPaid(true).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EcardMethods {
    private static volatile boolean paid;

    /** Test hook: orders made from now on count as paid (each new server starts unpaid). */
    public static void setPaid(boolean paid) {
        EcardMethods.paid = paid;
    }

    static void register(BackendServer s) {
        paid = false;
        // 卡号 -> {owner 用户 id, balance 分, records}；绑定的卡也记为用户的 "card"（首页读余额）
        Map<String, JSONObject> cards = new LinkedHashMap<>();
        Map<String, JSONObject> orders = new HashMap<>();
        // 2019002 is seeded bound (StartMethods): its card
        cards.put("2019002", s.accounts().get("2019002").getJSONObject("card").fluentPut("owner", 2).fluentPut("records", new JSONArray()));

        s.on("ECARD_BIND", req -> {
            JSONObject user = s.userOf(req);
            JSONObject card = cards.computeIfAbsent(req.data.getString("number"), k -> JSON.parseObject("{balance:0,records:[]}"));
            if (card.get("owner") != null && !card.get("owner").equals(user.get("id"))) {
                throw new Refused("该卡已被他人绑定");
            }
            card.put("owner", user.get("id"));
            user.put("card", card);
            return bind(user, true, "绑定成功");
        });
        s.on("STU_BIND", req -> {
            s.userOf(req).put("bindStu", true);
            return message("绑定成功");
        });
        s.on("ECARD_UNBIND", req -> {
            JSONObject user = s.userOf(req);
            for (Object no : cardsOf(cards, user)) {
                cards.get(no).remove("owner");
            }
            user.remove("card");
            return bind(user, false, "解绑成功");
        });
        s.on("ECARD_CHARGE_INFO", req -> {
            JSONArray mine = cardsOf(cards, s.userOf(req));
            if (mine.isEmpty()) {
                throw new Refused("请先绑定校园卡");
            }
            return payData(new JSONObject().fluentPut("amounts", new int[] {20, 50, 100}).fluentPut("cards", mine));
        });
        s.on("ECARD_PAY_WAYS", req -> payData(JSON.parseObject("{banks:[{id:'icbc',bankName:'工商银行',bankNum:'圈存账户'}],"
                + "thirds:[{gateway_id:'alipay',gateway_name:'支付宝'}]}")));
        s.on("ECARD_PAY_ORDER", req -> {
            JSONObject user = s.userOf(req);
            String cardNo = req.data.getString("cardNo");
            if (!cardsOf(cards, user).contains(cardNo)) {
                throw new Refused("请选择已绑定的校园卡");
            }
            int cents;
            try {
                cents = new BigDecimal(req.data.getString("amount")).movePointRight(2).intValueExact();
            } catch (RuntimeException e) {
                cents = 0;
            }
            if (cents <= 0) {
                throw new Refused("充值金额不正确");
            }
            String no = "P" + (orders.size() + 1);
            JSONObject order = new JSONObject().fluentPut("owner", user.get("id")).fluentPut("payStatus", 0)
                    .fluentPut("steps", new JSONArray());
            orders.put(no, order);
            step(order, 0, "订单已提交");
            if (paid) {
                // 支付平台通知已支付：记入卡余额和交易明细
                JSONObject card = cards.get(cardNo);
                order.put("payStatus", 1);
                card.put("balance", card.getIntValue("balance") + cents);
                card.getJSONArray("records").add(new JSONObject().fluentPut("tradingMoney", cents).fluentPut("tradingType", 2)
                        .fluentPut("tradingDateTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())));
                step(order, 1, "已充值到账");
            }
            return payData(new JSONObject().fluentPut("orderNo", no));
        });
        s.on("ECARD_PAY_STATUS", req -> payData(new JSONObject().fluentPut("payStatus",
                orderOf(orders, s.userOf(req), req).getString("payStatus"))));
        s.on("ECARD_QUANCUN", req -> {
            JSONObject order = orderOf(orders, s.userOf(req), req);
            if (order.getIntValue("payStatus") == 0) {
                throw new Refused("订单未支付");
            }
            JSONArray steps = JSON.parseArray(order.getString("steps"));
            steps.add(JSON.parseObject("{order_status:2,order_status_dscrp:'领款机领款'}"));
            return new JSONObject().fluentPut("_message", "充值成功，请到领款机领款").fluentPut("status", 1).fluentPut("steps", steps)
                    .fluentPut("drawMoneyMachineAddressURL", "https://ecard.example/drawmachine.html");
        });
        s.on("ECARD_RECORDS", req -> {
            JSONArray records = new JSONArray();
            for (Object no : cardsOf(cards, s.userOf(req))) {
                records.addAll(cards.get(no).getJSONArray("records"));
            }
            return payData(records);
        });
    }

    private static JSONObject bind(JSONObject user, boolean bound, String text) {
        user.put("bindCard", bound);
        user.put("isBindEcard", bound);
        return message(text);
    }

    private static JSONArray cardsOf(Map<String, JSONObject> cards, JSONObject user) {
        JSONArray mine = new JSONArray();
        cards.forEach((no, card) -> {
            if (user.get("id").equals(card.get("owner"))) {
                mine.add(no);
            }
        });
        return mine;
    }

    private static JSONObject orderOf(Map<String, JSONObject> orders, JSONObject user, Request req) throws Refused {
        JSONObject order = orders.get(req.data.getString("orderNo"));
        if (order == null || !order.get("owner").equals(user.get("id"))) {
            throw new Refused("订单不存在");
        }
        return order;
    }

    private static void step(JSONObject order, int status, String text) {
        order.getJSONArray("steps").add(new JSONObject().fluentPut("order_status", status).fluentPut("order_status_dscrp", text)
                .fluentPut("order_opdt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
    }

    /** 支付类应答：code_ 和 JSON 文本 data */
    private static JSONObject payData(Object data) {
        return new JSONObject().fluentPut("code_", 0).fluentPut("data", JSON.toJSONString(data));
    }

    static JSONObject message(String text) {
        return new JSONObject().fluentPut("message_", text);
    }
}
