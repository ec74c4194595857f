/*
 * Shows a list of image thumbnails and reports taps by position. Each row loads its image with
 * Glide from the model's image URI. setImageList swaps the whole backing list and redraws every
 * row. Click handling is set up once per view holder and forwards the holder's current adapter
 * position to ClickListener.onImageClicked.
 */
package com.albevio.compressphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albevio.compressphoto.R;
import com.albevio.compressphoto.databinding.ItemImagesBinding;
import com.albevio.compressphoto.model.Image;
import com.albevio.compressphoto.utils.ClickListener;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyView> {

    Context context;
    List<Image> imageList;
    ClickListener clicked;
    /**
     * The list is kept by reference, so the caller must notify the adapter after changing it, or
     * use setImageList instead.
     */
    public ImageAdapter(Context context,List<Image> imageList,ClickListener clicked)
    {
        this.context = context;
        this.imageList = imageList;
        this.clicked = clicked;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_images,parent,false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // Glide cancels any pending load on the target view before starting this one, so a
        // recycled row does not show an older image.
        Glide.with(context).load(imageList.get(position).getImageUri()).into(holder.binding.ivImage);
    }
    /**
     * Replaces the list reference and redraws everything, because the old and new lists may differ
     * in length and order.
     */
    public void setImageList(List<Image> imageList)
    {
        this.imageList = imageList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return imageList.size();
    }

    class MyView extends RecyclerView.ViewHolder
    {
        ItemImagesBinding binding;

        public MyView(View view)
        {
            super(view);
            binding = DataBindingUtil.bind(view);

            // The position is read at tap time, not at bind time, so it stays right after items
            // move or holders are recycled.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicked.onImageClicked(getAdapterPosition());
                }
            });
        }
    }
}
