/*
 * Shows the chat layout and, on creation, loads the saved username from the private PREFERENCES
 * store into a field.
 */
package com.ixderix.SeithigalTV;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

public class ChatActivity extends AppCompatActivity {

    private String USERNAME = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
        // Null when no username has been saved; TextUtils.isEmpty below treats null and empty
        // alike.
        USERNAME = sharedPreferences.getString("username",null);

        if (TextUtils.isEmpty(USERNAME)){

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
