package com.ixderix.SeithigalTV;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class LiveActivity extends AppCompatActivity {

    Toolbar liveToolbar;
    WebView webViewLoad;
    String secondUrl = "";
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);

        liveToolbar = findViewById(R.id.liveToolbar);
        setSupportActionBar(liveToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        liveToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The poll only reads secondUrl, so it can start before the WebView is set up.
        updateBySecond();

        webViewLoad = findViewById(R.id.webViewLive);
        webViewLoad.getSettings().setJavaScriptEnabled(true);

        webViewLoad.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {

                    // Navigate to a source:// URL carrying the page's HTML so it can be picked up
                    webViewLoad.loadUrl("javascript:this.document.location.href = 'source://' + encodeURI(document.documentElement.outerHTML);");

                    if (url.contains("source://")){
                        secondUrl = url;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(LiveActivity.this, "error", Toast.LENGTH_SHORT).show();
                }

            }
        });

        webViewLoad.loadUrl("https://www.youtube.com/channel/" +ids.id +"/live");
    }

    @Override
    protected void onDestroy() {
        // Drops the pending poll so it stops re-posting and cannot start loadIDStream after this
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each tick posts at most one follow-up, so at most one poll is pending at a time.
     */
    private void updateBySecond() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (secondUrl.contains("source://")){
                    loadIDStream.urlForLoadId = secondUrl;
                    secondUrl = "";
                    startActivity(new Intent(LiveActivity.this,loadIDStream.class));
                    finish();
                }
                else {
                    updateBySecond();
                }
            }
        },100);


    }
}
