/*
 * Tests NotificationReceiver's feed check and RssReader against feeds written to temporary files.
 * The first test runs the service's reloadNotification task twice on the same feed. The first run
 * posts one notification for the newest entry, and that notification opens Splash. The second run,
 * from a fresh service instance, posts none, so the record of what was last notified outlives the
 * instance.
 */
package com.ixderix.SeithigalTV;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.ixderix.SeithigalTV.AshenSDK.RssItem;
import com.ixderix.SeithigalTV.AshenSDK.RssReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the XML as UTF-8 to a new temporary file and returns its file: URI, which
     * URL.openStream in RssReader can read without a network.
     */
    private String feed(String xml) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), xml.getBytes("UTF-8"));
        return file.toURI().toString();
    }

    /**
     * The feed-level title and link sit outside the entries and must not become items; the newest
     * entry comes first.
     */
    private static final String ATOM = "<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\">"
            + "<title>Channel</title><link rel=\"alternate\" href=\"https://www.youtube.com/channel/c\"/>"
            + "<entry><title>Newest news</title><link rel=\"alternate\" href=\"https://www.youtube.com/watch?v=new\"/>"
            + "<media:group><media:title>Newest news</media:title></media:group></entry>"
            + "<entry><title>Older news</title><link rel=\"alternate\" href=\"https://www.youtube.com/watch?v=old\"/></entry></feed>";

    @Test
    public void newestVideoIsNotified() throws Exception {
        String url = feed(ATOM);
        NotificationReceiver service = Robolectric.buildService(NotificationReceiver.class).get();

        // get() waits for the background work, and idling the main looper then runs whatever the
        // task posted to the main thread before the checks.
        service.new reloadNotification().execute(url).get();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Newest news", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Splash.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // the same newest video is not notified twice
        manager.cancelAll();
        // A new service instance is used, so the duplicate check cannot rely on fields of the
        // first one.
        Robolectric.buildService(NotificationReceiver.class).get().new reloadNotification().execute(url).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void rssFeedReadsLikeAtom() throws Exception {
        List<RssItem> entries = new RssReader(feed(ATOM)).getItems();
        assertEquals(2, entries.size());
        assertEquals("https://www.youtube.com/watch?v=new", entries.get(0).getLink());

        // The channel's own link is text too, but the reader takes links only from within each
        // item.
        List<RssItem> items = new RssReader(feed("<rss><channel><title>Blog</title><link>https://blog</link>"
                + "<item><title>First</title><link>https://blog/1</link></item>"
                + "<item><title>Second</title><link>https://blog/2</link></item></channel></rss>")).getItems();

        assertEquals(2, items.size());
        assertEquals("First", items.get(0).getTitle());
        assertEquals("https://blog/1", items.get(0).getLink());
        assertEquals("https://blog/2", items.get(1).getLink());
    }
}
