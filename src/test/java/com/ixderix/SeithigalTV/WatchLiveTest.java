/*
 * Tests the live-watching path. A tile leads through Splash to LiveActivity, which loads the
 * channel's /live page and scrapes the page source for the first videoId. That id passes through
 * loadIDStream to VideoDetails. The tests also cover an offline channel and a page that arrives
 * after LiveActivity is gone.
 */
package com.ixderix.SeithigalTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {

    @Test
    public void tileLeadsToTheLiveStream() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.linearHiru).performClick();

        // Splash is built from the intent that the tile started, and it must start
        // NotificationReceiver as a service.
        Splash splash = Robolectric.buildActivity(Splash.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(splash).getNextStartedService().getComponent().getClassName());
        // Two seconds passes Splash's 1.5 second delay, so LiveActivity is started and Splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());

        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        WebView webView = live.findViewById(R.id.webViewLive);
        // The channel id is the one the clicked tile stored in ids.id.
        assertEquals("https://www.youtube.com/channel/UCOtYyt7W5PmPnwQjWWF_Z-Q/live", shadowOf(webView).getLastLoadedUrl());
        // the page as encodeURI wrote it: the live video's id comes first, a suggested one after it
        shadowOf(webView).getWebViewClient().onPageFinished(webView,
                "source://%3Cscript%3Evar%20a%20=%20%7B%22videoId%22:%22Ab3_x-9Zq0w%22%7D,%7B%22videoId%22:%22zzzzzzzzzzz%22%7D%3C/script%3E");
        // Lets LiveActivity's handoff run, in case it is delayed by up to 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent load = shadowOf(live).getNextStartedActivity();
        // loadIDStream reads the page from its static urlForLoadId, which LiveActivity must have
        // filled, and not from this intent.
        loadIDStream loader = Robolectric.buildActivity(loadIDStream.class, load).setup().get();
        assertTrue(loader.isFinishing());

        VideoDetails details = Robolectric.buildActivity(VideoDetails.class, shadowOf(loader).getNextStartedActivity()).setup().get();
        // The first videoId on the page, Ab3_x-9Zq0w, wins over the later suggestion.
        assertEquals("https://www.youtube.com/embed/Ab3_x-9Zq0w",
                shadowOf((WebView) details.findViewById(R.id.webViewVideoDetails)).getLastLoadedUrl());
    }

    @Test
    public void pageWithNoVideoSaysTheChannelIsNotLive() {
        // Setting the static field directly skips LiveActivity; this page has no videoId key.
        loadIDStream.urlForLoadId = "source://%3Chtml%3E%3Cbody%3EOffline%3C/body%3E%3C/html%3E";
        loadIDStream loader = Robolectric.setupActivity(loadIDStream.class);

        assertEquals("This channel is not live now", ShadowToast.getTextOfLatestToast());
        assertTrue(loader.isFinishing());
        assertNull(shadowOf(loader).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeThePageIsReadOpensNothing() {
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class).setup();
        WebView webView = controller.get().findViewById(R.id.webViewLive);
        // The activity is paused, stopped and destroyed before its page callback arrives.
        controller.pause().stop().destroy();

        shadowOf(webView).getWebViewClient().onPageFinished(webView, "source://%7B%22videoId%22:%22Ab3_x-9Zq0w%22%7D");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A callback that arrives after destroy must not start loadIDStream.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
