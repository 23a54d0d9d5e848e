// Stand-in for the app's back-end server (which can't be had): a small HTTP server on 127.0.0.1 that keeps
// its state in memory and answers each request method from the request and that state.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    public interface Handler {
        Object handle(Request req) throws Refused;
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    private HttpServer http;
    /** 学校闪屏图片：一张小的占位图 */
    private static final byte[] FLASH_PIC = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mPQiFoAAAHQASMi72WAAAAAAElFTkSuQmCC");

    public BackendServer() {
        StartMethods.register(this);
        HomeMethods.register(this);
        TabMethods.register(this);
        NoteMethods.register(this);
        EcardMethods.register(this);
        SettingMethods.register(this);
        ChatMethods.register(this);
    }

    public void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /** account -> user JSON ("password", "token", "id", ... ) */
    public Map<String, JSONObject> accounts() {
        return accounts;
    }

    public JSONObject userOf(Request req) throws Refused {
        for (JSONObject user : accounts.values()) {
            if (req.token != null && req.token.equals(user.getString("token"))) {
                return user;
            }
        }
        throw new Refused("请先登录");
    }

    /** Starts on 127.0.0.1 and the given port (0 for any free one); returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer = new JSONObject();
        Handler handler = handlers.get(method);
        synchronized (this) {
            try {
                if (handler == null) {
                    throw new Refused("未知接口 " + method);
                }
                JSONObject data = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
                answer.put("result", handler.handle(new Request(method, data, ex.getRequestHeaders().getFirst("token"))));
                answer.put("code", 0);
                answer.put("message", "成功");
            } catch (Refused r) {
                answer.put("code", 1);
                answer.put("message", r.getMessage());
            }
        }
        boolean picture = path.contains("/flash/");
        byte[] bytes = picture ? FLASH_PIC : answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", picture ? "image/png" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
