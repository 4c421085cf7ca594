package com.prirovio.driver;

import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.Callable;

import stubserver.DriverServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server once and points the app at it; waits for answers that OkHttp's
 * threads post to the main looper.
 */
public final class TestSupport {

    private static DriverServer server;

    public static synchronized void startServer() throws java.io.IOException {
        if (server == null) {
            server = DriverServer.start(0);
            System.setProperty("driver.server", "127.0.0.1:" + server.port());
        }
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
}
