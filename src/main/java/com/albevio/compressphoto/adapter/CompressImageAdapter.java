/*
 * Shows the results of compression as a list. Each row has a thumbnail loaded from the model's
 * file, a "width X height" label and a size label. The list is held by reference, so rows reflect
 * whatever is in it at bind time. A tap on a row passes its adapter position to RecyclerItemClick.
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
import com.albevio.compressphoto.databinding.ItemCompressImagesBinding;
import com.albevio.compressphoto.model.CompressImageModel;
import com.albevio.compressphoto.utils.RecyclerItemClick;

import java.util.List;

public class CompressImageAdapter extends RecyclerView.Adapter<CompressImageAdapter.MyView> {
    Context context;
    List<CompressImageModel> compressImageAdapterList;
    RecyclerItemClick click;
    /**
     * The list is stored as passed in, not copied, so the caller owns it and must notify the
     * adapter after changing it.
     */
    public CompressImageAdapter(Context context, List<CompressImageModel> compressImageAdapterList, RecyclerItemClick click) {
        this.context = context;
        this.compressImageAdapterList = compressImageAdapterList;
        this.click = click;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_compress_images,parent,false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {

        // Glide loads the thumbnail asynchronously into the recycled ImageView, which replaces any
        // image left over from the row this holder showed before.
        Glide.with(context).load(compressImageAdapterList.get(position).getFile()).into(holder.binding.ivImage);
        // Builds text such as "1920 X 1080" by string concatenation, whatever numeric type
        // getWidth and getHeight return.
        holder.binding.txtREsolution.setText(compressImageAdapterList.get(position).getWidth() +" X " + compressImageAdapterList.get(position).getHeight());
        // If getSize returns an int, this overload of setText treats it as a string resource ID,
        // not as text.
        holder.binding.txtSize.setText(compressImageAdapterList.get(position).getSize());
    }

    @Override
    public int getItemCount() {
        return compressImageAdapterList.size();
    }

    class MyView extends RecyclerView.ViewHolder
    {
        ItemCompressImagesBinding binding;
        public MyView(View view)
        {
            super(view);
            binding = DataBindingUtil.bind(view);

            // The listener is set once per holder and reads the position at click time, so it
            // stays right after recycling.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
