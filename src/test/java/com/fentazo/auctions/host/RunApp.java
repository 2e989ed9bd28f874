/*
 * Runs the app under Robolectric so its screens can be looked at, not asserted on. Before the
 * test, an AuctionServerStandIn is started and its URL is published as the auctions.server.url
 * system property. The test also writes that URL into DefaultBuildRules and then walks the screens
 * AppHost reaches from the launcher. For each screen it prints the visible text and the path of
 * the saved screenshot. The one server is shared by the test and shut down after it.
 */
package com.fentazo.auctions.host;

import android.app.Activity;

import com.fentazo.auctions.util.DefaultBuildRules;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import standin.server.AuctionServerStandIn;

/**
 * The start command (README): starts the stand-in server, points the app's server setting at it
 * and launches the app from its launcher; for each screen it prints the visible text and saves a
 * screenshot under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class RunApp {

    private static AuctionServerStandIn sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        // start() returns the running server, so the field is set only once start() has returned.
        sServer = new AuctionServerStandIn().start();
        System.setProperty("auctions.server.url", sServer.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        sServer.shutdown();
    }

    @Test
    public void run() throws Exception {
        // The server URL is written into the app's build rules as well as into the system
        // property, before any screen is launched.
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        // The launch splash asks for a new frame until the branding loads; frames are drawn for
        // the screenshots instead of being run as fast as the host can.
        ShadowChoreographer.setPaused(true);
        // Counts screens from 1, so each screenshot name carries its visit order.
        int n = 0;
        for (Activity screen : AppHost.followFromLauncher(10, 8000)) {
            n++;
            // For example, a first screen whose class is HomeActivity is named 1-HomeActivity.
            String name = n + "-" + screen.getClass().getSimpleName();
            System.out.println("== Screen " + name);
            for (String text : AppHost.visibleText(screen)) {
                System.out.println("   " + text);
            }
            System.out.println("   screenshot: " + AppHost.screenshot(screen, name));
        }
    }
}
