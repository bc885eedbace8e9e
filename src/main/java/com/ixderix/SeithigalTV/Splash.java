/*
 * Shows the splash layout and starts the NotificationReceiver service. After 1.5 seconds it opens
 * LiveActivity and finishes, so Back does not return to the splash.
 */
package com.ixderix.SeithigalTV;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        startService(new Intent(this, NotificationReceiver.class));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash.this, LiveActivity.class));
                finish();
            }
        }, 1500);
    }
}
