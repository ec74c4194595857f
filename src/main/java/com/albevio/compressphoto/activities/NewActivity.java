/*
 * Activity that only inflates the activity_new layout and adds no behaviour of its own.
 */
package com.albevio.compressphoto.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.albevio.compressphoto.R;

public class NewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);

    }
}
