/*
 * Routes to the live video. It finds the first videoId in the page text held in urlForLoadId and
 * opens VideoDetails with it, or shows a not-live toast, and it finishes in both cases.
 */
package com.ixderix.SeithigalTV;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class loadIDStream extends AppCompatActivity {

    /**
     * Must be set before this activity starts, because onCreate reads the page from here rather
     * than from the intent.
     */
    public static String urlForLoadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String page = Uri.decode(urlForLoadId);
        String key = "\"videoId\":\"";
        int start = page.indexOf(key);

        if (start < 0) {
            Toast.makeText(this, "This channel is not live now", Toast.LENGTH_SHORT).show();
        } else {
            start += key.length();
            Intent intent = new Intent(this, VideoDetails.class);
            // Takes the 11 characters after the key; for example, {"videoId":"Ab3_x-9Zq0w"} gives
            // Ab3_x-9Zq0w.
            intent.putExtra("id", page.substring(start, start + 11));
            startActivity(intent);
        }
        finish();
    }
}
