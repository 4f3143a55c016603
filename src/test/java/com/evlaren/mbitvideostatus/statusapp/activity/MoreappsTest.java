/*
 * Tests the more-apps screen opened by Home's moreAppsButton. The default answer fills a list and
 * an auto-advancing pager with four apps, and tapping a row opens its store link. Empty, null,
 * failing or unreachable answers show adError_View and leave both adapters null. For answers it
 * must control, answer starts a local HttpServer and points MyApplication.appsBaseUrl at it. The
 * answered counter counts the replies sent, so callers, QuitTest included, can wait for them.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.utilities.MyApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.AppStart;
import server.StandIns;

/** D4: more apps from apidata.php: list, auto-advancing pager with dots, a tap opens the link, the error view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreappsTest {

    /**
     * The current local server, kept so the next answer or the teardown can stop it.
     */
    private HttpServer server;

    @After
    public void stopServers() {
        StandIns.stop();
        // Stops both StandIns and any local server so no port or handler outlives the test.
        if (server != null) server.stop(0);
    }

    /** A server answering every path with the given status and body, for the answers the stand-in never gives. */
    static final java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();

    /**
     * Binds to loopback on port 0 so a free port is chosen, then reads that port back into the
     * base URL. answered is reset first, so counting starts from zero for this server. Every reply
     * carries the body's UTF-8 byte length and an application/json Content-Type, whatever the
     * status.
     */
    static HttpServer answer(int status, String body) throws Exception {
        answered.set(0);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
            // Incremented only after the body is written and the stream closed, so a count means
            // the reply went out in full.
            answered.incrementAndGet();
        });
        server.start();
        // From here on, every more-apps request in the process goes to this server until
        // appsBaseUrl is set again.
        MyApplication.appsBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    /**
     * Uses AlbumsTest's helpers to reach Home and read the intent the button started. It checks
     * that the intent targets Activity_Moreapps and builds the screen from that same intent.
     */
    static Activity_Moreapps openFromHome(Application app) throws Exception {
        Activity_Home home = AlbumsTest.home(app);
        home.moreAppsButton.performClick();
        Intent intent = AlbumsTest.next(home);
        assertEquals(Activity_Moreapps.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Activity_Moreapps.class, intent).setup().get();
    }

    @Test
    public void appListAndAutoAdvancingPagerFromTheStandInAndATapOpensTheLink() throws Exception {
        Application app = AppStart.prepare();
        Activity_Moreapps screen = openFromHome(app);
        RecyclerView list = screen.findViewById(R.id.recycleview);
        ViewPager pager = screen.findViewById(R.id.pager);
        // The default answer yields four app rows and no error view.
        assertTrue(AppStart.waitFor(() -> list.getChildCount() == 4));
        assertEquals(View.GONE, screen.findViewById(R.id.adError_View).getVisibility());
        assertEquals("Photo Frames", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(4, pager.getAdapter().getCount());
        // The pager moves to item 1 by itself within the wait.
        assertTrue(AppStart.waitFor(() -> pager.getCurrentItem() == 1));

        // Tapping row 2 starts an ACTION_VIEW intent carrying that app's store link.
        list.getChildAt(2).performClick();
        Intent open = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.oldplayer", open.getDataString());

        screen.findViewById(R.id.img_iconback).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void errorViewWhenTheListIsEmptyNullOrTheCallFails() throws Exception {
        Application app = AppStart.prepare();
        // Four cases: an empty result, a null result, HTTP 500 with a non-JSON body, and status 0,
        // which is never sent because the server is stopped first.
        String[][] answers = {{"200", "{\"result\":[]}"}, {"200", "{\"result\":null}"}, {"500", "oops"}, {"0", ""}};
        for (String[] a : answers) {
            // Stops the previous case's server before starting the next one.
            if (server != null) server.stop(0);
            server = answer(Integer.parseInt(a[0]), a[1]);
            // In the 0 case the server is stopped straight after starting, so appsBaseUrl points
            // at a closed port and the call fails.
            if (a[0].equals("0")) server.stop(0);
            Activity_Moreapps screen = openFromHome(app);
            View error = screen.findViewById(R.id.adError_View);
            // The body is the failure message, so a failing case is named.
            assertTrue(a[1], AppStart.waitFor(() -> error.getVisibility() == View.VISIBLE));
            assertNull(((RecyclerView) screen.findViewById(R.id.recycleview)).getAdapter());
            assertNull(((ViewPager) screen.findViewById(R.id.pager)).getAdapter());
        }
    }
}
