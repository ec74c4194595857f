/*
 * Shows a list of DisplayData rows in which at most one row is highlighted, with the highlight
 * tracked by each model's selected flag. Binding colours the card from that flag and hands the
 * model to the generated layout binding. A tap tells RecyclerItemClick first, then clears every
 * flag, marks the tapped row and redraws the whole list, so only one row is selected after any
 * tap.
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
import com.albevio.compressphoto.databinding.ItemDataBinding;
import com.albevio.compressphoto.model.DisplayData;
import com.albevio.compressphoto.utils.RecyclerItemClick;

import java.util.List;

public class DisplayDataAdapter extends RecyclerView.Adapter<DisplayDataAdapter.MyView> {

    Context context;
    List<DisplayData> list;
    RecyclerItemClick click;


    /**
     * The list is kept by reference, and the adapter writes selection flags straight into the
     * caller's models.
     */
    public DisplayDataAdapter(Context context, List<DisplayData> list, RecyclerItemClick click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_data,parent,false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // The card colour is set on both branches because holders are reused: if one branch were
        // dropped, a recycled card would keep the previous row's colour.
        if(list.get(position).isSelected()) {
            holder.binding.card.setCardBackgroundColor(context.getColor(R.color.btnselect));
        }
        else
        {
            holder.binding.card.setCardBackgroundColor(context.getColor(R.color.btnunselect));
        }
        // The layout's data-binding expressions read their values from the model passed here.
        holder.binding.setRowModel(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyView extends RecyclerView.ViewHolder
    {
        ItemDataBinding binding;
        public MyView(View view)
        {
            super(view);
            binding = DataBindingUtil.bind(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before the flags change, so during this call the list
                    // still shows the previous selection.
                    click.onItemClicked(getAdapterPosition());
                    deselectAll();
                    list.get(getAdapterPosition()).setSelected(true);
                    // A full refresh is used because the old highlighted row is not tracked and
                    // could be anywhere in the list.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Clears the selected flag on every model so that the next step can mark exactly one row.
     */
    private void deselectAll() {
        for (int i = 0 ; i < list.size();i++){
            list.get(i).setSelected(false);
        }
    }
}
