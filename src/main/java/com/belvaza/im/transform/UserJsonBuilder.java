package com.belvaza.im.transform;

import com.alibaba.fastjson.JSONObject;
import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.rest.entities.login.LoginUserResult;

/**
 * 把当前登录用户转成即时通讯服务使用的 JSON。
 */
public class UserJsonBuilder {

    public JSONObject build() {
        ApplicationPreference preference = BeanFactoryHelper.getBeanFactory().getBean(ApplicationPreference.class);
        LoginUserResult user = preference.getLoginUser();
        JSONObject json = new JSONObject();
        json.put("account", preference.getAccount());
        if (user != null) {
            json.put("userId", user.getId());
            json.put("nickname", user.getNickname());
            json.put("sex", user.getSex());
            json.put("mobile", user.getMobile());
            json.put("token", user.getToken());
        }
        return json;
    }
}
