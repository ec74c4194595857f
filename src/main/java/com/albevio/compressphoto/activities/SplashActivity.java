/*
 * Shows the app version on a splash screen and, two seconds later, opens MainActivity and closes
 * itself. The delayed start is one Runnable posted on a main-looper Handler; onDestroy removes
 * that same Runnable, so a pending start is cancelled.
 */
package com.albevio.compressphoto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albevio.compressphoto.BuildConfig;
import com.albevio.compressphoto.MainActivity;
import com.albevio.compressphoto.R;
import com.albevio.compressphoto.databinding.ActivitySplashBinding;

/**
 * Launcher: shows the version, then opens the home screen after a short delay.
 */
public class SplashActivity extends AppCompatActivity {
    ActivitySplashBinding binding;
    /**
     * Bound to the main looper, so openMain runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable openMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // Finishing removes the splash from the back stack, so back from MainActivity does not
            // return here.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.txtVersion.setText("Version " + BuildConfig.VERSION_NAME);
        // 2000 ms, the two-second delay before openMain runs.
        handler.postDelayed(openMain, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash early must not open the home screen afterwards.
        handler.removeCallbacks(openMain);
    }
}
