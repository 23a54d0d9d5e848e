// Part of the back-end stand-in: login by password or SMS code, codes sent, mobile binding, nickname; seeds two accounts.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

final class StartMethods {

    static void register(BackendServer s) {
        seed(s, "2019001", 1, "13800000001", "", null, false);
        seed(s, "2019002", 2, "13800000002", "小李", "女", true);
        Random random = new Random();

        s.on("LOGIN", req -> {
            JSONObject user = s.accounts().get(req.data.getString("account"));
            if (user == null || !user.getString("password").equals(req.data.getString("password"))) {
                throw new Refused("账号或密码错误");
            }
            return login(user);
        });
        // 验证码存在用户上（短信无法发出，打印到控制台）
        s.on("SENDCODE", req -> sendCode(byMobile(s, req.data.getString("mobile")), req, random));
        s.on("BINDCODE", req -> sendCode(s.userOf(req), req, random));
        s.on("LOGINCODE", req -> login(checkCode(byMobile(s, req.data.getString("mobile")), req)));
        s.on("BINDMOBILE", req -> {
            JSONObject user = checkCode(s.userOf(req), req);
            user.put("mobile", req.data.getString("mobile"));
            return new JSONObject();
        });
        s.on("NICKNAME", req -> {
            JSONObject user = s.userOf(req);
            if (req.data.getString("nickname") == null || req.data.getString("nickname").isEmpty()) {
                throw new Refused("昵称不能为空");
            }
            user.put("nickname", req.data.getString("nickname"));
            user.put("sex", req.data.getString("sex"));
            user.put("checkNickname", true);
            user.put("completeType", 2);
            return new JSONObject();
        });
    }

    private static void seed(BackendServer s, String account, long id, String mobile, String nickname, String sex,
            boolean checked) {
        JSONObject user = new JSONObject();
        user.put("id", id);
        user.put("password", "123456");
        user.put("mobile", mobile);
        user.put("nickname", nickname);
        user.put("sex", sex);
        user.put("checkNickname", checked);
        user.put("completeType", checked ? 2 : 0);
        user.put("schoolFlashPicURL", "flash/school.png");
        s.accounts().put(account, user);
    }

    private static JSONObject byMobile(BackendServer s, String mobile) throws Refused {
        for (JSONObject user : s.accounts().values()) {
            if (mobile != null && mobile.equals(user.getString("mobile"))) {
                return user;
            }
        }
        throw new Refused("该手机号未注册");
    }

    private static Object sendCode(JSONObject user, Request req, Random random) {
        String code = String.format("%06d", random.nextInt(1000000));
        user.put("smsCode", code);
        user.put("smsMobile", req.data.getString("mobile"));
        System.out.println("短信验证码 " + req.data.getString("mobile") + "：" + code);
        return new JSONObject();
    }

    private static JSONObject checkCode(JSONObject user, Request req) throws Refused {
        String code = user.getString("smsCode");
        if (code == null || !code.equals(req.data.getString("code"))
                || !req.data.getString("mobile").equals(user.getString("smsMobile"))) {
            throw new Refused("验证码错误");
        }
        user.remove("smsCode");
        return user;
    }

    /** 发新令牌，应答不带密码和验证码 */
    private static JSONObject login(JSONObject user) {
        user.put("token", UUID.randomUUID().toString());
        JSONObject result = new JSONObject(user);
        result.remove("password");
        result.remove("smsCode");
        result.remove("smsMobile");
        return result;
    }
}
