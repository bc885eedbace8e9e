/*
 * Shows a video's title and plays the video in an embedded YouTube player, taking both from the
 * launching intent's title and id extras.
 */
package com.ixderix.SeithigalTV;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

public class VideoDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);

        TextView txtTitleVideoDetails = findViewById(R.id.txtTitleVideoDetails);
        txtTitleVideoDetails.setText(getIntent().getStringExtra("title"));

        WebView webViewVideoDetails = findViewById(R.id.webViewVideoDetails);
        // JavaScript is turned on for the embed page's player.
        webViewVideoDetails.getSettings().setJavaScriptEnabled(true);
        webViewVideoDetails.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("id"));
    }
}
