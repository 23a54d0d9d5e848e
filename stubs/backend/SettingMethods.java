// Part of the back-end stand-in: settings. Captcha by SMS or voice call (neither can be sent: the code is kept on
// the user as for login codes and printed), password change and mobile change by captcha, sex.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

final class SettingMethods {

    static void register(BackendServer s) {
        Random random = new Random();

        s.on("CAPTCHA_SMS", req -> sendCode(s.userOf(req), req, random));
        s.on("CAPTCHA_VOICE", req -> sendCode(s.userOf(req), req, random));
        s.on("PWD_MODIFY", req -> {
            JSONObject user = s.userOf(req);
            checkCode(user, user.getString("mobile"), req);
            user.put("password", req.data.getString("password"));
            return EcardMethods.message("密码修改成功");
        });
        s.on("MOBILE_MODIFY", req -> {
            JSONObject user = s.userOf(req);
            String mobile = req.data.getString("mobile");
            for (JSONObject other : s.accounts().values()) {
                if (other != user && mobile.equals(other.getString("mobile"))) {
                    throw new Refused("该手机号已被使用");
                }
            }
            checkCode(user, mobile, req);
            user.put("mobile", mobile);
            return EcardMethods.message("手机号已更换");
        });
        s.on("SEX_MODIFY", req -> {
            s.userOf(req).put("sex", req.data.getString("sex"));
            return EcardMethods.message("已保存");
        });
    }

    private static Object sendCode(JSONObject user, Request req, Random random) throws Refused {
        String mobile = req.data.getString("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Refused("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        user.put("smsCode", code);
        user.put("smsMobile", mobile);
        System.out.println(req.method + " " + mobile + "：" + code);
        return EcardMethods.message("已发送");
    }

    /** 验证码须是发到这个号码的那一个；用过即失效 */
    private static void checkCode(JSONObject user, String mobile, Request req) throws Refused {
        String code = user.getString("smsCode");
        if (code == null || !code.equals(req.data.getString("captcha")) || !mobile.equals(user.getString("smsMobile"))) {
            throw new Refused("验证码错误");
        }
        user.remove("smsCode");
    }
}
