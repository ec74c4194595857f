/*
 * A ViewPager adapter that shows one full-size image per page from a list of ImageModel entries.
 * instantiateItem inflates the page, loads the image with Glide, adds the page to the pager and
 * returns its root view as the page key. isViewFromObject and destroyItem use that same root, so
 * the pages and their keys are the same objects.
 */
package com.albevio.compressphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.albevio.compressphoto.R;
import com.albevio.compressphoto.databinding.ItemFullViewBinding;
import com.albevio.compressphoto.model.ImageModel;

import java.util.ArrayList;
import java.util.Objects;

public class FullViewAdapter extends PagerAdapter {
    Context context;
    ArrayList<ImageModel> imageModelList;

    public FullViewAdapter(Context context, ArrayList<ImageModel> imageList) {
        this.context = context;
        this.imageModelList = imageList;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated with attachToParent false and added by hand below, so it is not
        // added to the container twice.
        ItemFullViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_full_view, container, false);
        Glide.with(context).load(imageModelList.get(position).getImageUri()).into(binding.ivImage);
        // Adding the view here is required by PagerAdapter. Without it the page would never show.
        Objects.requireNonNull(container).addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int getCount() {
        return imageModelList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Compares by identity with the returned root. The cast requires the root of
        // item_full_view to be a LinearLayout, or a ClassCastException is thrown.
        return view == ((LinearLayout) object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same root view that instantiateItem added, so pages the pager discards are
        // detached.
        container.removeView((LinearLayout) object);
    }
}
