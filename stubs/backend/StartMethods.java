// Part of the back-end stand-in: login by password or SMS code, codes sent, nickname; seeds two accounts.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

final class StartMethods {

    static void register(BackendServer s) {
        // 2019001 未绑卡、未完善昵称；2019002 已绑卡（card：余额、待领款，分；持卡人、学号）
        seed(s, "2019001", "{id:1,mobile:'13800000001'}");
        seed(s, "2019002", "{id:2,mobile:'13800000002',nickname:'小李',sex:'女',checkNickname:true,"
                + "bindCard:true,isBindEcard:true,bindEcardTitle:'校园卡 2019002',card:{balance:12345,unclaimed:500,name:'李华',sn:'2019002'}}");
        Random random = new Random();

        s.on("LOGIN", req -> {
            JSONObject user = s.accounts().get(req.data.getString("account"));
            if (user == null || !user.getString("password").equals(req.data.getString("password"))) {
                throw new Refused("账号或密码错误");
            }
            return login(user);
        });
        // 短信无法发出：验证码存在用户的 smsCode 上
        s.on("SENDCODE", req -> {
            JSONObject user = byMobile(s, req.data.getString("mobile"));
            user.put("smsCode", String.format("%06d", random.nextInt(1000000)));
            return new JSONObject();
        });
        s.on("LOGINCODE", req -> {
            JSONObject user = byMobile(s, req.data.getString("mobile"));
            if (!req.data.getString("code").equals(user.remove("smsCode"))) {
                throw new Refused("验证码错误");
            }
            return login(user);
        });
        s.on("NICKNAME", req -> {
            JSONObject user = s.userOf(req);
            if (req.data.getString("nickname").isEmpty()) {
                throw new Refused("昵称不能为空");
            }
            user.put("nickname", req.data.getString("nickname"));
            user.put("sex", req.data.getString("sex"));
            user.put("checkNickname", true);
            return new JSONObject();
        });
    }

    private static void seed(BackendServer s, String account, String json) {
        JSONObject user = JSON.parseObject(json);
        user.put("password", "123456");
        user.put("account", account);
        user.put("ecardH5Url", "https://ecard.example/YKT_Interface/airport/index.html");
        user.put("isLineCard", true);
        user.put("hasRecharge", true);
        user.put("haveThirdPay", true);
        user.put("appHomeScan", true);
        user.put("schoolFlashPicPath", "flash/school.png");
        user.put("schoolFlashPicURL", "flash/school.png");
        s.accounts().put(account, user);
    }

    private static JSONObject byMobile(BackendServer s, String mobile) throws Refused {
        for (JSONObject user : s.accounts().values()) {
            if (user.getString("mobile").equals(mobile)) {
                return user;
            }
        }
        throw new Refused("该手机号未注册");
    }

    /** 发新令牌，应答不带密码和验证码 */
    private static JSONObject login(JSONObject user) {
        user.put("token", UUID.randomUUID().toString());
        JSONObject result = new JSONObject();
        result.putAll(user);
        result.remove("password");
        result.remove("smsCode");
        return result;
    }
}
