// Part of the back-end stand-in: one request as the server sees it.
package backend;

import com.alibaba.fastjson.JSONObject;

public class Request {
    public final String method;
    public final JSONObject data;
    public final String token;

    Request(String method, JSONObject data, String token) {
        this.method = method;
        this.data = data;
        this.token = token;
    }
}
