/*
 * Robolectric tests of the main screen. Each channel tile stores its channel id in ids.id and
 * starts Splash, the ad slot is an AdView, and ChatActivity picks up the username saved in shared
 * preferences.
 */
package com.ixderix.SeithigalTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void eachTileChoosesItsChannelAndOpensSplash() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(main.findViewById(R.id.adViewMain) instanceof AdView);

        int[] tiles = {R.id.linearITN, R.id.linearRupavahini, R.id.linearSirasa,
                R.id.linearHiru, R.id.linearDerana, R.id.linearSwarna};
        String[] channels = {"UCQTcNhAZidy1i9wwmdgf2Lw", "UCT83ymyAGm7Gnk_4ifxjxIA", "UCn0XmAUFv6d2tofMFEesSNw",
                "UCOtYyt7W5PmPnwQjWWF_Z-Q", "UCRDDfbYPHX_GUJ4lcQYTc8A", "UCAH7R88V7gz7RqJv78nNOzg"};
        // Tiles and channels are matched by index. getNextStartedActivity removes the intent it
        // returns, so each pass checks the intent from its own click.
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(channels[i], ids.id);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void chatScreenReadsTheSavedUsername() throws Exception {
        // commit writes synchronously, so the value is stored before ChatActivity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES", 0)
                .edit().putString("username", "kamal").commit();
        ChatActivity chat = Robolectric.setupActivity(ChatActivity.class);

        // Reflection with setAccessible reads the field even though the test cannot reach it
        // directly.
        Field username = ChatActivity.class.getDeclaredField("USERNAME");
        username.setAccessible(true);
        assertEquals("kamal", username.get(chat));
    }
}
