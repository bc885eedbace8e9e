/*
 * Tests the search path end to end. Submitting a query on the main screen goes through
 * SearchActivity to WebSearch, and its scraped results come back to SearchActivity as rows. A row
 * opens VideoDetails, and its share button offers a youtu.be link. Scraped results pass between
 * activities in the static ArraysData lists, not in intents.
 */
package com.ixderix.SeithigalTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Seeds the shared lists with an entry from an earlier search, so the tests show whether a new
     * search replaces it.
     */
    @Before
    public void lastQueryResults() {
        ArraysData.idSearchArr.clear();
        ArraysData.titleSearchVideosArr.clear();
        ArraysData.idSearchArr.add("stale000000");
        ArraysData.titleSearchVideosArr.add("Stale");
    }

    /**
     * Submits the query through the main screen's search view. SearchActivity, started with that
     * query, finishes at once after starting WebSearch on the results URL, and the WebSearch
     * activity is returned for the page callbacks.
     */
    private WebSearch searchFromMainScreen(String query) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ((SearchView) main.findViewById(R.id.action_search)).setQuery(query, true);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(search.isFinishing());
        WebSearch web = Robolectric.buildActivity(WebSearch.class, shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals("https://www.youtube.com/results?search_query=" + query, shadowOf(web.webViewSearch).getLastLoadedUrl());
        return web;
    }

    /**
     * Calls the WebView client's onPageFinished directly, as if the view had finished loading url.
     */
    private static void pageFinished(WebSearch web, String url) {
        shadowOf(web.webViewSearch).getWebViewClient().onPageFinished(web.webViewSearch, url);
    }

    @Test
    public void searchListsTheVideosOfTheResultsPage() {
        WebSearch web = searchFromMainScreen("lanka");
        // The page is percent-encoded as encodeURI leaves it. The lazy match skips the first
        // renderer's thumbnail title x, giving aaaaaaaaaa1 with First video and bbbbbbbbbb2 with
        // Second.
        pageFinished(web, "source://%3Cscript%3E%7B%22videoRenderer%22:%7B%22videoId%22:%22aaaaaaaaaa1%22,"
                + "%22thumbnail%22:%7B%22title%22:%22x%22%7D,%22title%22:%7B%22runs%22:%5B%7B%22text%22:%22First%20video%22%7D%5D%7D%7D%7D,"
                + "%7B%22videoRenderer%22:%7B%22videoId%22:%22bbbbbbbbbb2%22,%22title%22:%7B%22runs%22:%5B%7B%22text%22:%22Second%22%7D%5D%7D%7D%7D%3C/script%3E");
        assertTrue(web.isFinishing());

        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals("lanka", intent.getStringExtra("query"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerSearch);
        assertEquals(2, list.getChildCount());
        // Each row shows the title followed by five spaces.
        assertEquals("First video     ", ((TextView) list.getChildAt(0).findViewById(R.id.titleTxtVideoRow)).getText().toString());
        assertEquals("Second     ", ((TextView) list.getChildAt(1).findViewById(R.id.titleTxtVideoRow)).getText().toString());
        // Only the two new ids remain, so the stale entry from setup was dropped along the way.
        assertEquals(Arrays.asList("aaaaaaaaaa1", "bbbbbbbbbb2"), ArraysData.idSearchArr);
    }

    @Test
    public void resultsPageWithNoVideoStaysOnThePage() {
        WebSearch web = searchFromMainScreen("nothing");
        pageFinished(web, "https://www.youtube.com/results?search_query=nothing");
        assertTrue(shadowOf(web.webViewSearch).getLastLoadedUrl().startsWith("javascript:"));

        // The decoded page has no videoRenderer, so nothing is scraped and WebSearch neither
        // finishes nor starts anything.
        pageFinished(web, "source://%3Chtml%3E%3Cbody%3ENo%20results%3C/body%3E%3C/html%3E");
        assertFalse(web.isFinishing());
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void rowOpensTheVideoAndSharesItsLink() {
        // Appended after the stale entry, so Cricket becomes the second row, at index 1.
        ArraysData.idSearchArr.add("ccccccccccc");
        ArraysData.titleSearchVideosArr.add("Cricket");
        // Started without a query, SearchActivity lists the shared lists as they stand instead of
        // searching.
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerSearch);

        list.getChildAt(1).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("ccccccccccc", open.getStringExtra("id"));
        VideoDetails details = Robolectric.buildActivity(VideoDetails.class, open).setup().get();
        assertEquals("Cricket", ((TextView) details.findViewById(R.id.txtTitleVideoDetails)).getText().toString());

        list.getChildAt(1).findViewById(R.id.imgBtnShareVideo).performClick();
        Intent chooser = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text is the title, a space-colon-space separator, then the youtu.be link built
        // from the id.
        assertEquals("Cricket : https://youtu.be/ccccccccccc",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
