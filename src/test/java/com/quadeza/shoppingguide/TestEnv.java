/*
 * Holds one shared server for the tests, and waits that repeatedly idle Robolectric's paused main
 * looper so that answers posted from the IO thread run. startServer must come before any wait that
 * reads the server. A stop followed by a start reuses the same port, which lets tests take the
 * server down and bring it back mid-test. The waits poll every 10 ms up to 10 s.
 */
package com.quadeza.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.page.index.IndexActivity;
import com.quadeza.shoppingguide.server.ApiStandInServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The tests' one helper: the stand-in server on a free port (api.base.url pointed at it) and
 * waits that run the paused main looper while answers arrive from the IO thread.
 */
public final class TestEnv {
    /**
     * Stays set after stopServer, which is how the next startServer finds the previous port.
     */
    private static ApiStandInServer server;

    private TestEnv() {
    }

    public static ApiStandInServer startServer() throws Exception {
        // The first start asks for port 0, any free port; later starts reuse the last port, so a
        // base URL read before a stop still points at the restarted server.
        server = ApiStandInServer.start(server == null ? 0 : server.getPort());
        // Set only after the server is up, so the property always carries its real address.
        System.setProperty(RetrofitHelper.BASE_URL_PROPERTY, server.getBaseUrl());
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    public static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (10 s at most), then once more so lists lay
     * out their new rows.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        // Idling before the first check lets results that are already posted count.
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
            idle();
        }
        idle();
    }

    /**
     * Runs the main looper until the server has answered no new request for 300 ms.
     */
    public static void waitForNetwork() {
        long deadline = System.currentTimeMillis() + 10000;
        // -1 is never a real count, so the first poll always records the current count and
        // restarts the quiet timer.
        int count = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            idle();
            // Reads the shared server, so calling this before startServer throws
            // NullPointerException.
            if (server.getRequestCount() != count) {
                count = server.getRequestCount();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /**
     * Scrolls a list by dy pixels as a fling would, so its scroll listeners see the list move and
     * stop, and runs the main looper until it has stopped.
     */
    public static void scroll(RecyclerView list, int dy) {
        list.smoothScrollBy(0, dy);
        // i == 0 forces at least one 100 ms step, because the state can still read idle before the
        // first frame; after that the loop stops once the list is idle, or after 50 steps, which
        // is 5 s of looper time.
        for (int i = 0; i < 50 && (i == 0 || list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Starts the main activity and taps the bottom bar's tab of that id, so its tab is added and shown.
     */
    public static ActivityController<IndexActivity> startOnTab(int tabId) {
        // setup() resumes the activity before the click, so the bar's tab views exist to be
        // tapped.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().findViewById(tabId).performClick();
        return controller;
    }
}
