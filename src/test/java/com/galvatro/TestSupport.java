package com.galvatro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvatro.common.utils.Api;
import com.galvatro.common.utils.Auth;
import com.galvatro.waimai.model.ShopCart;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in in-process, the app pointed at it, and waiting for replies. */
public final class TestSupport {
    public static BackendServer server;

    public static BackendServer startServer() throws IOException {
        stopServer();
        server = BackendServer.start(0);
        Api.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Taps a view and runs what the tap posted (ButterKnife takes the next tap only after that). */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Empties the carts the app keeps while it runs (they outlive a test). */
    public static void clearCarts() throws Exception {
        Field carts = ShopCart.class.getDeclaredField("carts");
        carts.setAccessible(true);
        ((Map<?, ?>) carts.get(null)).clear();
    }

    /** Logs the member with this mobile in, as a login reply would. */
    public static void login(String mobile) {
        String uid = BackendServer.find(server.data.getAsJsonArray("members"), "mobile", mobile).get("uid").getAsString();
        Auth.login(server.newToken(uid));
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending requests finish and their callbacks run. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
