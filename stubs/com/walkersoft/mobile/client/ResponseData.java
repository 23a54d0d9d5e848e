// Stand-in for the walkersoft client library: the parsed answer of one request,
// {"code":0,"message":"...","result":...}; code 0 is success.
package com.walkersoft.mobile.client;

import com.alibaba.fastjson.JSONObject;

public class ResponseData<T> {
    private final Class<T> type;
    private int code = -1;
    private String message;
    private T result;

    public ResponseData(Class<T> type) {
        this.type = type;
    }

    public void parse(String text) {
        JSONObject json = JSONObject.parseObject(text);
        code = json.getIntValue("code");
        message = json.getString("message");
        result = json.getObject("result", type);
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
