package com.ixderix.SeithigalTV;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebSearch extends AppCompatActivity {

    /**
     * Group 1 is the id after each videoRenderer. Group 2 is the first text of the title runs; the
     * lazy gap skips other fields, such as a thumbnail's title. For example, videoId aaaaaaaaaa1
     * with runs text First video gives aaaaaaaaaa1 and First video.
     */
    private static final Pattern VIDEO = Pattern.compile(
            "\"videoRenderer\":\\{\"videoId\":\"([^\"]+)\".*?\"title\":\\{\"runs\":\\[\\{\"text\":\"([^\"]*)\"");

    WebView webViewSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_search);

        webViewSearch = findViewById(R.id.webViewSearch);
        webViewSearch.getSettings().setJavaScriptEnabled(true);
        webViewSearch.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!url.contains("source://")) {
                    // Navigate to a source:// URL carrying the page's HTML so it can be picked up
                    webViewSearch.loadUrl("javascript:this.document.location.href = 'source://' + encodeURI(document.documentElement.outerHTML);");
                    return;
                }
                // Uri.decode reverses encodeURI's percent escapes, so the pattern sees plain
                // quotes and braces.
                Matcher matcher = VIDEO.matcher(Uri.decode(url));
                while (matcher.find()) {
                    ArraysData.idSearchArr.add(matcher.group(1));
                    ArraysData.titleSearchVideosArr.add(matcher.group(2));
                }
                if (ArraysData.idSearchArr.size() > 0) {
                    Intent intent = new Intent(WebSearch.this, SearchActivity.class);
                    intent.putExtra("query", getIntent().getStringExtra("query"));
                    startActivity(intent);
                    finish();
                }
            }
        });
        webViewSearch.loadUrl(getIntent().getStringExtra("url"));
    }
}
