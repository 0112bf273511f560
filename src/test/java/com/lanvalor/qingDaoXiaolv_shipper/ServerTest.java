package com.lanvalor.qingDaoXiaolv_shipper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.BackendServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Screens under Robolectric against the server stand-in, fresh from its seed data for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    static {
        // A free port unless server.url is given, so that runs side by side don't meet.
        if (System.getProperty("server.url") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("server.url", "http://localhost:" + socket.getLocalPort() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Before
    public void startServer() {
        BackendServer.start();
        BackendServer.reset();
    }

    /**
     * Replies come in on other threads: runs the main looper until the condition holds.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * A bound click, then the looper runs so the click debouncer lets the next one through.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
