/*
 * A background service that checks the latest upload of the channel in ids.id and posts a
 * notification when it is new. onCreate starts an AsyncTask that reads the channel's YouTube RSS
 * feed off the main thread and keeps the first item's link and title. Back on the main thread, the
 * link is compared with last_video_id in the PREFERENCES store. A different link posts a
 * notification that opens Splash and is then saved, so each new item is announced once.
 */
package com.ixderix.SeithigalTV;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.ixderix.SeithigalTV.AshenSDK.RssItem;
import com.ixderix.SeithigalTV.AshenSDK.RssReader;

public class NotificationReceiver extends Service {

    private String lastVideoId;

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
            lastVideoId = sharedPreferences.getString("last_video_id",null);
        }catch (Exception n){
        }

        startProcess();
    }

    private void startProcess() {
        // The feed address is built from ids.id at start time, so it follows whichever channel was
        // last chosen.
        new reloadNotification().execute("https://www.youtube.com/feeds/videos.xml?channel_id=" + ids.id);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }

    public class reloadNotification extends AsyncTask<String, Void , String> {

        /**
         * Filled in doInBackground and read in onPostExecute; title is also returned and arrives
         * there as s.
         */
        String id = null,title = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            try {

                SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
                lastVideoId = sharedPreferences.getString("last_video_id",null);

                RssReader rssReader = new RssReader(strings[0]);

                // counter is shared across items, so only the first item is taken
                int x = 0;
                for (RssItem rssItem : rssReader.getItems()) {

                    for (; x < 1; x++){

                        id = rssItem.getLink();
                        title = rssItem.getTitle();
                    }

                }

            }catch (Exception n){

            }


            // title stays null if the feed throws or has no items, since the catch above swallows
            // every exception.
            return title;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
                lastVideoId = sharedPreferences.getString("last_video_id",null);
                // id holds the item's link, so nothing is posted when the feed gave no item or the
                // link matches the one last notified.
                if (id == null || id.equals(lastVideoId)) {
                    return;
                }

                  Intent intent = new Intent(NotificationReceiver.this,Splash.class);
                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                  // FLAG_ONE_SHOT lets the pending intent be used only once.
                  PendingIntent pendingIntent = PendingIntent.getActivity(NotificationReceiver.this,0,intent,PendingIntent.FLAG_ONE_SHOT);

                  Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                  NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(NotificationReceiver.this)
                          .setSmallIcon(R.mipmap.ic_launcher)
                          .setContentTitle("SL Geek")
                          .setContentText(s)
                          .setSound(notificationSound)
                          .setContentIntent(pendingIntent);

                  NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                  // Notification id 0 is reused, so a newer notice replaces an older one still
                  // shown.
                  notificationManager.notify(0,notifyBuilder.build());
                  // The link is saved only after notify succeeds; if anything above throws, the
                  // link stays unsaved and is treated as new next time.
                  sharedPreferences.edit().putString("last_video_id", id).apply();



            }catch (Exception f){
                Toast.makeText(NotificationReceiver.this, f.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }
}
