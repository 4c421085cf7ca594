/*
 * Drives a real ParamsApi login request through the networking library under Robolectric and
 * checks both what reached the server and what came back to the callback. Before each test an
 * HttpServer on a free loopback port is started and its address is written to the driver.server
 * system property; after each test the server is stopped and the property restored. The server's
 * handler records the method, path and decoded body into volatile fields and replies with the
 * status and body held in answerStatus and answerBody, so the test must set those before calling
 * login. The login helper blocks until one of the two callbacks fires and checks that it ran on
 * the main looper.
 */
package com.prirovio.driver;

import android.os.Looper;

import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.JSONUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A ParamsApi login through the networking library against a small server inside the test, which
 * records what came and answers what the test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class ParamsApiLoginTest {

    private HttpServer server;
    private String savedServer;
    /**
     * Written by the server's handler thread and read by the test thread, hence volatile.
     */
    private volatile String requestLine;
    private volatile String requestBody;
    /**
     * Set by the test before each login; the handler reads both for every request it answers.
     */
    private volatile int answerStatus;
    private volatile String answerBody;

    /**
     * Filled by the callbacks. login clears both first, so a value left from an earlier call can't
     * satisfy the wait.
     */
    private LoginResult success;
    private String failureBody;
    private Looper callbackLooper;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back through getAddress
        // when the property is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                // Reads the request body to its end so it can be recorded; read returns -1 there,
                // which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            // The form body is URL-decoded, so a password sent as "secret 1" is compared with its
            // space rather than in encoded form.
            requestBody = URLDecoder.decode(body.toString("UTF-8"), "UTF-8");
            byte[] answer = answerBody.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answerStatus, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        savedServer = System.getProperty("driver.server");
        // The login request is expected to go to this address; the earlier value is kept in
        // savedServer so stopServer can put it back.
        System.setProperty("driver.server", "127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // A property that was absent before is removed rather than set to something, leaving the
        // JVM as it was.
        if (savedServer == null) {
            System.clearProperty("driver.server");
        } else {
            System.setProperty("driver.server", savedServer);
        }
    }

    private void login(String phone, String password) throws Exception {
        success = null;
        failureBody = null;
        ParamsApi.requestDriverlogin(phone, password).execute(new RequestCallback<LoginResult>() {
            @Override
            public void onRequestSuccess(LoginResult bean, String body) {
                callbackLooper = Looper.myLooper();
                success = bean;
            }

            @Override
            public void onRequestFailure(String errorBody, String message) {
                callbackLooper = Looper.myLooper();
                failureBody = errorBody;
            }
        });
        TestSupport.waitFor(() -> success != null || failureBody != null);
        // Both callbacks record their looper, so this proves the result is delivered on the main
        // thread whichever way the request ended.
        assertSame(Looper.getMainLooper(), callbackLooper);
    }

    @Test
    public void loginSendsItsArgumentsAndAnswersWithALoginResultOrTheErrorBody() throws Exception {
        answerStatus = 200;
        answerBody = "{\"code\":\"200\",\"msg\":\"登录成功\",\"data\":{\"id\":7,\"phone\":\"13900000007\","
                + "\"jpush_password\":\"jp7\",\"is_authentication\":1,\"state\":0}}";
        login("13900000007", "secret 1");
        assertEquals("POST /api/driverlogin", requestLine);
        assertEquals("phone=13900000007&password=secret 1", requestBody);
        assertEquals("200", success.getCode());
        assertEquals(7, success.getData().getId());
        assertEquals("jp7", success.getData().getJpush_password());
        assertEquals(1, success.getData().getIs_authentication());

        // A 400 status takes the failure path: the callback gets the raw response body, which
        // still parses as a BaseResult carrying the message.
        answerStatus = 400;
        answerBody = "{\"code\":\"400\",\"msg\":\"密码错误\"}";
        login("13900000007", "wrong");
        assertNull(success);
        assertEquals(answerBody, failureBody);
        assertEquals("密码错误", JSONUtils.fromJsonString(failureBody, BaseResult.class).getMsg());
    }

    /** LoginActivity caches the answer whole under login_data; a new start of the cache still finds it. */
    @Test
    public void cachedLoginSurvivesARestartOfTheCacheUntilLogout() throws Exception {
        answerStatus = 200;
        answerBody = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"id\":8,\"phone\":\"13900000008\"}}";
        login("13900000008", "pw");
        // The request alone stores nothing; the cache write done by LoginActivity is repeated by
        // hand on the next line.
        assertFalse(Utils.isLogin(RuntimeEnvironment.getApplication()));
        CacheUtilsObject.getObjectCache().add("login_data", success);

        // Re-initialising the cache stands in for an app restart; isLogin still seeing the entry
        // shows it outlived that restart.
        CacheUtilsObject.init(RuntimeEnvironment.getApplication());
        assertTrue(Utils.isLogin(RuntimeEnvironment.getApplication()));
        LoginResult cached = (LoginResult) CacheUtilsObject.getObjectCache().get("login_data");
        assertEquals(8, cached.getData().getId());
        assertEquals("13900000008", cached.getData().getPhone());

        // After logout and another restart the entry is gone, so isLogin turns false again.
        Utils.logout();
        CacheUtilsObject.init(RuntimeEnvironment.getApplication());
        assertFalse(Utils.isLogin(RuntimeEnvironment.getApplication()));
    }
}
