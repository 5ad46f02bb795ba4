package com.jh.game.stub;

import com.jh.game.sdk.SdkConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the fusion backend, the SDK maker's HTTP server, on 127.0.0.1 at a free port. It
 * keeps users and orders in memory and records each request (its action under "action").
 */
public class FusionBackend {
    public final List<JSONObject> requests = new ArrayList<>();
    public final Map<String, String> users = new HashMap<>();
    public final Map<String, JSONObject> orders = new HashMap<>();
    private final HttpServer server;

    public FusionBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Requests with the given action, oldest first. */
    public synchronized List<JSONObject> requests(String action) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject request : requests) {
            if (request.optString("action").equals(action)) {
                found.add(request);
            }
        }
        return found;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String action = exchange.getRequestURI().getPath().substring(1);
            requests.add(body.put("action", action));
            JSONObject answer = new JSONObject().put("code", 0);
            if (action.equals(SdkConfig.ACTIONG_REPORTLOGIN)) {
                users.putIfAbsent(body.getString("openUserId"), "" + (10000 + users.size()));
                answer.put("uid", users.get(body.getString("openUserId")));
            } else if (action.equals(SdkConfig.ACTIONG_GETORDER)) {
                if (!users.containsKey(body.optString("openUserId"))) {
                    throw new IllegalStateException("unknown user");
                }
                String orderNo = "JH" + (100000 + orders.size());
                orders.put(orderNo, body);
                answer.put("orderNo", orderNo).put("notifyUrl", url() + "notify").put("accessKey", UUID.randomUUID().toString());
            }
            reply = answer.toString();
        } catch (Exception e) {
            reply = "{\"code\":1,\"msg\":" + JSONObject.quote("" + e.getMessage()) + "}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
