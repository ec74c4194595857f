/*
 * Shows a list of quality options as radio rows where only one row is on at a time. lastpostion
 * holds the index of the row the adapter treats as checked, starting at 0. A tap clears that row's
 * flag, marks the tapped row, informs RecyclerItemClick and redraws only those two rows. Binding
 * draws the radio icon from each model's select flag and passes the model to the layout binding.
 */
package com.albevio.compressphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.R;
import com.albevio.compressphoto.databinding.ItemQualityBinding;
import com.albevio.compressphoto.model.Quality;
import com.albevio.compressphoto.utils.RecyclerItemClick;

import java.util.List;

public class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.MyView> {

    Context context;
    List<Quality> qualityList;
    RecyclerItemClick click;
    /**
     * Index of the row the adapter last marked. It starts at 0, so the first tap clears row 0
     * whatever was marked before, and the list must not be empty when a row is tapped.
     */
    int lastpostion;

    public QualityAdapter(Context context, List<Quality> qualityList, RecyclerItemClick click) {
        this.context = context;
        this.qualityList = qualityList;
        this.click = click;
        lastpostion = 0 ;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quality,parent,false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // Both radio images are set explicitly so that a recycled holder never keeps the previous
        // row's icon.
        if(qualityList.get(position).isSelect())
            holder.binding.imgRadio.setImageResource(R.drawable.radio_on);
        else
            holder.binding.imgRadio.setImageResource(R.drawable.radio_off);


        holder.binding.setRowModel(qualityList.get(position));

    }

    @Override
    public int getItemCount() {
        return qualityList.size();
    }

    /**
     * Returns the index of the most recently tapped row, or 0 if no row has been tapped yet.
     */
    public int getLastpostion()
    {
        return lastpostion;
    }

    class MyView extends RecyclerView.ViewHolder
    {
        ItemQualityBinding binding;
        public MyView(View view)
        {
            super(view);
            binding = DataBindingUtil.bind(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the old row and redraws just it, which avoids refreshing the whole
                    // list. For example, with row 0 on and a tap on row 2, row 0 is cleared and
                    // rebound, lastpostion becomes 2, row 2 is set and rebound, and the listener
                    // gets 2.
                    qualityList.get(lastpostion).setSelect(false);
                    notifyItemChanged(lastpostion);
                    lastpostion = getAdapterPosition();
                    qualityList.get(getAdapterPosition()).setSelect(true);
                    // By the time the listener runs, the new flag and lastpostion are already
                    // updated, so getLastpostion returns the tapped index.
                    click.onItemClicked(getAdapterPosition());
                    // lastpostion now equals the tapped index, so this redraws the newly selected
                    // row. Tapping the row that is already on clears it and sets it again, and it
                    // is redrawn twice.
                    notifyItemChanged(lastpostion);
                }
            });
        }
    }

    private void  deselectAll(){
        for (int i = 0 ;i <qualityList.size();i++){
            qualityList.get(i).setSelect(false);
        }
    }
}
