// Stand-in for the walkersoft client library: the base of every request bean; its properties are the request JSON.
package com.walkersoft.mobile.client.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public abstract class RequestData {

    @JSONField(serialize = false)
    public abstract String getRequestMethod();

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
