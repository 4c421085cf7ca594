package com.prirovio.driver;

import android.os.Looper;
import android.view.View;

import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.net.network.Request;
import com.cheers.okhttplibrary.net.network.RequestCallback;
import com.cheers.okhttplibrary.utils.cache.CacheUtils;
import com.cheers.okhttplibrary.utils.cache.CacheUtilsObject;
import com.prirovio.driver.net.ParamsApi;
import com.prirovio.driver.ui.login.entity.LoginResult;

import java.util.concurrent.Callable;

import stubserver.DriverServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server once and points the app at it; waits for answers that OkHttp's
 * threads post to the main looper; makes drivers the way the app's login leaves them.
 */
public final class TestSupport {

    private static DriverServer server;

    public static synchronized void startServer() throws java.io.IOException {
        if (server == null) {
            server = DriverServer.start(0);
            System.setProperty("driver.server", "127.0.0.1:" + server.port());
        }
    }

    public static DriverServer server() {
        return server;
    }

    /** A fresh eleven-digit phone number, so that tests sharing the server don't meet. */
    public static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }

    /** Sends a request to the stand-in server and waits for its parsed answer. */
    public static <T> T answer(Request<T> request) throws Exception {
        final Object[] answer = new Object[1];
        request.execute(new RequestCallback<T>() {
            @Override
            public void onRequestSuccess(T result, String json) {
                answer[0] = result;
            }

            @Override
            public void onRequestFailure(String json, String message) {
                answer[0] = new AssertionError(message + " " + json);
            }
        });
        waitFor(() -> answer[0] != null);
        if (answer[0] instanceof AssertionError) {
            throw (AssertionError) answer[0];
        }
        @SuppressWarnings("unchecked")
        T result = (T) answer[0];
        return result;
    }

    /**
     * Clicks a view and runs what the click posted. ButterKnife's click listeners ignore clicks
     * until a posted runnable enables them again; a test that ends before it runs would leave
     * every later click ignored, so the flag is set back first.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a phone with the code that the server texts to it. */
    public static BaseResult register(String phone, String password) throws Exception {
        return answer(ParamsApi.requestDriverregister(phone, password, answer(ParamsApi.requestSendsmsinfo(phone, "register")).getData()));
    }

    /** Registers and logs in a new driver on the stand-in server; caches nothing. */
    public static LoginResult registerDriver() throws Exception {
        startServer();
        String phone = newPhone();
        assertEquals("200", register(phone, "secret1").getCode());
        return answer(ParamsApi.requestDriverlogin(phone, "secret1"));
    }

    /**
     * A new driver, authenticated if asked, logged in as LoginActivity leaves it: "login_data"
     * cached and the "driverauthtype" flag set.
     */
    public static LoginResult loginNewDriver(boolean authenticated) throws Exception {
        LoginResult login = registerDriver();
        if (authenticated) {
            String id = login.getData().getId() + "";
            assertEquals("200", answer(ParamsApi.requestDriverAuthentication(id, "Wang Wu", "110101199001011234",
                    "a.png", "b.png", "c.png", "d.png", "e.png", "f.png", "[\"g.png\"]")).getCode());
            login = answer(ParamsApi.requestDriverlogin(login.getData().getPhone(), "secret1"));
        }
        CacheUtilsObject.getObjectCache().add("login_data", login);
        CacheUtils.getInstance().putBoolean("driverauthtype", login.getData().getIs_authentication() != 0);
        return login;
    }

    /** A new authenticated driver with grabbing switched on, logged in. */
    public static LoginResult loginGrabbingDriver() throws Exception {
        LoginResult login = loginNewDriver(true);
        answer(ParamsApi.requestDriverstateedit(login.getData().getId() + "", "1", "2"));
        login = answer(ParamsApi.requestDriverlogin(login.getData().getPhone(), "secret1"));
        CacheUtilsObject.getObjectCache().add("login_data", login);
        return login;
    }
}
