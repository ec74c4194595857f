package com.albevio.compressphoto.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albevio.compressphoto.R;
import com.albevio.compressphoto.databinding.ActivityProHelpBinding;

public class ProHelpActivity extends AppCompatActivity {
    ActivityProHelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_pro_help);
        binding.webViewHelp.loadUrl("file:///android_asset/help.html");
    }
}
