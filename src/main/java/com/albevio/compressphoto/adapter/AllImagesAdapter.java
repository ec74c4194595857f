/*
 * Shows a grid of image and PDF entries, marking the ones that are also in a separate selection
 * list. The caller passes in the list of entries and the selection list. The adapter keeps both as
 * live references and reads them on every bind, so after the caller changes either list it must
 * call a notify method to redraw. Taps on the menu icon, taps on the row and long presses are
 * passed to the ImageClickListener with the row position. SortData reorders the shared entry list
 * in place and redraws every row.
 */
package com.albevio.compressphoto.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albevio.compressphoto.R;
import com.albevio.compressphoto.databinding.ItemAllImagesBinding;
import com.albevio.compressphoto.model.ImageModel;
import com.albevio.compressphoto.utils.ImageClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AllImagesAdapter extends RecyclerView.Adapter<AllImagesAdapter.MyView> {
    Context context;
    /**
     * This is the caller's own list, not a copy, so SortData reorders the caller's data too.
     */
    List<ImageModel> imageModelList;
    /**
     * A row shows as selected when this list holds its entry, so adding to or removing from it
     * only shows up after the caller notifies the adapter.
     */
    List<ImageModel> selectImageModelList;
    ImageClickListener clickListener;
    public AllImagesAdapter(Context context, ArrayList<ImageModel> imageList, ArrayList<ImageModel> selectImageList,ImageClickListener clickListener) {
        this.context = context;
        this.imageModelList = imageList;
        this.selectImageModelList = selectImageList;
        this.clickListener = clickListener;
    }
    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_images,parent,false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // Entries with the PDF MIME type get no thumbnail: the image view is hidden, ivSelect is
        // shown, and the file name takes the slot that image rows use for size.
        if(imageModelList.get(position).getImageType().equals("application/pdf"))
        {
            holder.imagesBinding.ivSelect.setVisibility(View.VISIBLE);
            holder.imagesBinding.ivImage.setVisibility(View.GONE);
            holder.imagesBinding.txtDate.setVisibility(View.GONE);
            holder.imagesBinding.txtResolution.setText(imageModelList.get(position).getImageName());
        }
        else {
            holder.imagesBinding.ivSelect.setVisibility(View.GONE);
            holder.imagesBinding.ivImage.setVisibility(View.VISIBLE);
            // On Android 10 (Q) and later the stored string is parsed into a Uri before loading.
            // On older versions the raw string is given to Glide as it is.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q)
                Glide.with(context).load(Uri.parse(imageModelList.get(position).getImageUri())).into(holder.imagesBinding.ivImage);
            else
                Glide.with(context).load(imageModelList.get(position).getImageUri()).into(holder.imagesBinding.ivImage);

            holder.imagesBinding.txtResolution.setText(imageModelList.get(position).getSize());
            holder.imagesBinding.txtDate.setVisibility(View.GONE);
        }

        // contains() compares with ImageModel.equals, which is object identity unless ImageModel
        // overrides it, so the selection list must hold the same instances or equal ones.
        if (selectImageModelList.contains(imageModelList.get(position))) {
            holder.imagesBinding.ivSelectImage.setVisibility(View.VISIBLE);
            holder.imagesBinding.rels.setVisibility(View.VISIBLE);
        } else {
            holder.imagesBinding.rels.setVisibility(View.GONE);
            holder.imagesBinding.ivSelectImage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return imageModelList.size();
    }
    /**
     * Sorts newest first by date and then redraws every row, because each position may now hold a
     * different entry.
     */
    public void SortData() {
        Collections.sort(imageModelList, new Comparator<ImageModel>() {

            public int compare(ImageModel image1, ImageModel image2) {

                // Argument order is reversed so larger dates come first: with dates 200 and 100,
                // compare(100-entry, 200-entry) is positive, so the 200 entry ends up first.
                // compareTo avoids the overflow that subtracting two longs could cause.
                return Long.valueOf(image2.getDate()).compareTo(Long.valueOf(image1.getDate()));
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Listeners are attached once, when the holder is created, and look up the position at click
     * time, so they still work when the holder is recycled for another row.
     */
    class MyView extends RecyclerView.ViewHolder
    {
        ItemAllImagesBinding imagesBinding;
        public MyView(@NonNull View itemView) {
            super(itemView);
            imagesBinding = DataBindingUtil.bind(itemView);

            imagesBinding.ivMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) if the holder is
                    // not bound at the moment of the click, and the listener gets that value
                    // unchanged.
                    clickListener.onClick(getAdapterPosition(),view);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onFullView(getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    clickListener.onLongPress(getAdapterPosition(),view);
                    return true;
                }
            });

        }
    }

}
