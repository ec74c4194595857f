/*
 * Hosts a two-tab gallery: an albums tab backed by GalleryFragment and a browse tab backed by
 * SAFFragment, paged by a ViewPager linked to the tab bar. The toolbar back icon and the system
 * back key both go through onBackPressed, which lets the albums page keep the activity open.
 */
package com.albevio.compressphoto.activities;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.albevio.compressphoto.R;
import com.albevio.compressphoto.adapter.ViewPagerAdapter;
import com.albevio.compressphoto.baseClass.BaseActivity;
import com.albevio.compressphoto.databinding.ActivityGalleryBinding;
import com.albevio.compressphoto.fragments.GalleryFragment;
import com.albevio.compressphoto.fragments.SAFFragment;

public class GalleryActivity extends BaseActivity {

    public ActivityGalleryBinding binding;
    ViewPagerAdapter adapter;
    GalleryFragment fragment;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(GalleryActivity.this, R.layout.activity_gallery);
        fragment = new GalleryFragment();
    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.title.setText(getResources().getString(R.string.gallery));
        binding.tools.imgBack.setImageResource(R.drawable.ic_back);
        binding.tools.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // On the albums page the fragment's isBackPress decides: when it returns false the
        // activity stays, so the fragment can handle back itself. Any other page leaves at once.
        // adapter must already be set by initMethods.
        if ((adapter.getItem(binding.viewPager.getCurrentItem())) instanceof GalleryFragment) {
            if (((GalleryFragment) adapter.getItem(binding.viewPager.getCurrentItem())).isBackPress()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initMethods() {
        setupViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);


    }

    private void setupViewPager(ViewPager pager) {
        // The fragments are added ALBUMS then BROWSE, and setupWithViewPager in initMethods builds
        // the tab row from this adapter once it is attached to the pager.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);
        adapter.addFrag(new GalleryFragment(), "ALBUMS");
        adapter.addFrag(new SAFFragment(), "BROWSE");
        pager.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
