/*
 * Keeps a list of DreamNumber entries, with the same append and clear calls and the same
 * notifications as the other list adapters. Each bind wraps the entry in a
 * DreamNumberItemViewModel. That view model supplies the number, the English and Chinese meanings
 * and a background colour id, which setBgImg applies to the row.
 */
package com.alletix.result4d.mvvm.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alletix.result4d.R;
import com.alletix.result4d.entity.DreamNumber;
import com.alletix.result4d.mvvm.viewmodel.DreamNumberItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of dream-number entries, each showing the number and both meanings on its own colour.
 */
public class DreamNumberAdapter extends RecyclerView.Adapter<DreamNumberAdapter.ViewHolder> {
    /**
     * Public, but changes made directly to the list are not announced; only addItem and clearItems
     * notify the RecyclerView.
     */
    public List<DreamNumber> dreamNumberList = new ArrayList<>();

    public void addItem(DreamNumber dreamNumber) {
        dreamNumberList.add(dreamNumber);
        // After the add, the new row is the last index; the first item goes in at position 0.
        notifyItemInserted(dreamNumberList.size() - 1);
    }

    public void clearItems() {
        dreamNumberList.clear();
        // A full refresh, because every row position is gone.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dream_number, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new view model is made on every bind, so it never outlives the row it serves.
        DreamNumberItemViewModel dreamNumberItemViewModel = new DreamNumberItemViewModel(dreamNumberList.get(position));
        holder.numberTextView.setText(dreamNumberItemViewModel.getDreamNumber());
        holder.enMeaningTextView.setText(dreamNumberItemViewModel.getEnMeaning());
        holder.zhMeaningTextView.setText(dreamNumberItemViewModel.getZhMeaning());
        // Set on every bind because a recycled row keeps the background of the entry it showed
        // before.
        DreamNumberItemViewModel.setBgImg(holder.itemView, dreamNumberItemViewModel.getBgColorId());
    }

    @Override
    public int getItemCount() {
        return dreamNumberList.size();
    }

    /**
     * Holds the three text views found once per row view, so binding only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView numberTextView;
        final TextView enMeaningTextView;
        final TextView zhMeaningTextView;

        ViewHolder(View view) {
            super(view);
            numberTextView = view.findViewById(R.id.dream_no);
            enMeaningTextView = view.findViewById(R.id.en_meaning);
            zhMeaningTextView = view.findViewById(R.id.zh_meaning);
        }
    }
}
