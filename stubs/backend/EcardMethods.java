// Part of the back-end stand-in: e-card charge (amounts, pay ways, orders, charge to the card), trading records,
// card and student binding. Paying is a billing service that can't be had: an order stays unpaid unless a test
// calls setPaid(true) first.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EcardMethods {
    private static volatile boolean paid;

    /** Test hook: orders made from now on count as paid (default: unpaid). */
    public static void setPaid(boolean paid) {
        EcardMethods.paid = paid;
    }

    static void register(BackendServer s) {
        // 卡号 -> {owner 绑定的用户 id, password, balance 分, records}
        Map<String, JSONObject> cards = new LinkedHashMap<>();
        Map<String, JSONObject> orders = new LinkedHashMap<>();
        JSONArray amounts = JSON.parseArray("[10,20,50,100]");
        JSONObject payWays = JSON.parseObject("{banks:[{id:'icbc',bankName:'工商银行',bankNum:'圈存账户'}],"
                + "thirds:[{gateway_id:'alipay',gateway_name:'支付宝'},{gateway_id:'wxpay',gateway_name:'微信支付'}]}");

        s.on("ECARD_BIND", req -> {
            JSONObject user = s.userOf(req);
            String no = req.data.getString("number");
            String password = req.data.getString("password");
            if (no == null || no.isEmpty() || password == null) {
                throw new Refused("请填写卡号和查询密码");
            }
            JSONObject card = cards.get(no);
            if (card == null) {
                card = JSON.parseObject("{balance:0,records:[]}");
                card.put("password", password);
                cards.put(no, card);
            } else if (card.get("owner") != null && !card.get("owner").equals(user.get("id"))) {
                throw new Refused("该卡已被他人绑定");
            } else if (!card.getString("password").equals(password)) {
                throw new Refused("查询密码错误");
            }
            card.put("owner", user.get("id"));
            user.put("bindCard", true);
            user.put("isBindEcard", true);
            return message("绑定成功");
        });
        s.on("STU_BIND", req -> {
            JSONObject user = s.userOf(req);
            user.put("stuNo", req.data.getString("number"));
            user.put("realName", req.data.getString("password"));
            user.put("bindStu", true);
            return message("绑定成功");
        });
        s.on("ECARD_UNBIND", req -> {
            JSONObject user = s.userOf(req);
            for (Object no : cardsOf(cards, user)) {
                cards.get(no).remove("owner");
            }
            user.put("bindCard", false);
            user.put("isBindEcard", false);
            return message("解绑成功");
        });
        s.on("ECARD_CHARGE_INFO", req -> {
            JSONArray mine = cardsOf(cards, s.userOf(req));
            if (mine.isEmpty()) {
                throw new Refused("请先绑定校园卡");
            }
            JSONObject data = new JSONObject();
            data.put("amounts", amounts);
            data.put("cards", mine);
            return payData(data);
        });
        s.on("ECARD_PAY_WAYS", req -> payData(payWays));
        s.on("ECARD_PAY_ORDER", req -> {
            JSONObject user = s.userOf(req);
            String cardNo = req.data.getString("cardNo");
            if (!cardsOf(cards, user).contains(cardNo)) {
                throw new Refused("请选择已绑定的校园卡");
            }
            String way = req.data.getString("payWayId");
            boolean known = false;
            for (Object bank : payWays.getJSONArray("banks")) {
                known |= ((JSONObject) bank).getString("id").equals(way);
            }
            for (Object third : payWays.getJSONArray("thirds")) {
                known |= ((JSONObject) third).getString("gateway_id").equals(way);
            }
            if (!known) {
                throw new Refused("不支持的支付方式");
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
            JSONObject order = new JSONObject();
            order.put("orderNo", "P" + (orders.size() + 1));
            order.put("owner", user.get("id"));
            order.put("cardNo", cardNo);
            order.put("cents", cents);
            order.put("payStatus", 0);
            order.put("steps", new JSONArray());
            step(order, 0, "订单已提交");
            orders.put(order.getString("orderNo"), order);
            if (paid) {
                // 支付平台通知已支付：记入卡余额和交易明细
                JSONObject card = cards.get(cardNo);
                order.put("payStatus", 1);
                step(order, 1, "支付成功");
                card.put("balance", card.getIntValue("balance") + cents);
                JSONObject record = new JSONObject();
                record.put("tradingDateTime", now());
                record.put("tradingMoney", cents);
                record.put("tradingType", 2);
                card.getJSONArray("records").add(record);
                step(order, 2, "已充值到账");
            }
            JSONObject data = new JSONObject();
            data.put("orderNo", order.getString("orderNo"));
            return payData(data);
        });
        s.on("ECARD_PAY_STATUS", req -> {
            JSONObject data = new JSONObject();
            data.put("payStatus", String.valueOf(orderOf(orders, s.userOf(req), req).getIntValue("payStatus")));
            return payData(data);
        });
        s.on("ECARD_QUANCUN", req -> {
            JSONObject order = orderOf(orders, s.userOf(req), req);
            if (order.getIntValue("payStatus") == 0) {
                throw new Refused("订单未支付");
            }
            JSONObject result = new JSONObject();
            result.put("code", 0);
            result.put("_message", "充值成功，请到领款机领款");
            result.put("status", 2);
            JSONArray steps = new JSONArray();
            steps.addAll(order.getJSONArray("steps"));
            steps.add(JSON.parseObject("{order_status:3,order_status_dscrp:'领款机领款',order_opdt:''}"));
            result.put("steps", steps);
            result.put("drawMoneyMachineAddressURL", "https://ecard.example/drawmachine.html");
            return result;
        });
        s.on("ECARD_RECORDS", req -> {
            JSONArray records = new JSONArray();
            for (Object no : cardsOf(cards, s.userOf(req))) {
                records.addAll(cards.get(no).getJSONArray("records"));
            }
            return payData(records);
        });
    }

    private static JSONArray cardsOf(Map<String, JSONObject> cards, JSONObject user) {
        JSONArray mine = new JSONArray();
        for (Map.Entry<String, JSONObject> e : cards.entrySet()) {
            if (user.get("id").equals(e.getValue().get("owner"))) {
                mine.add(e.getKey());
            }
        }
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
        JSONObject step = new JSONObject();
        step.put("order_status", status);
        step.put("order_status_dscrp", text);
        step.put("order_opdt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.getJSONArray("steps").add(step);
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /** 支付类应答：code_ 和 JSON 文本 data */
    private static JSONObject payData(Object data) {
        JSONObject result = new JSONObject();
        result.put("code_", 0);
        result.put("data", JSON.toJSONString(data));
        return result;
    }

    static JSONObject message(String text) {
        JSONObject result = new JSONObject();
        result.put("message_", text);
        return result;
    }
}
