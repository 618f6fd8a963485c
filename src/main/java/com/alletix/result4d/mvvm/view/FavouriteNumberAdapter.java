/*
 * Lists favourite numbers in a RecyclerView and keeps row selection in step with the activity that
 * owns it. The adapter holds no selection state of its own: it reads and writes the activity's
 * showCheckBoxes flag, its checkboxHash of selected row positions and its deleteTotalTextView
 * counter. Rows enter through addItem and leave through clearItems, and onBindViewHolder draws
 * each row from an item view model and wires its box, tap and long-press listeners.
 */
package com.alletix.result4d.mvvm.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alletix.result4d.R;
import com.alletix.result4d.activity.FavouriteNumberActivity;
import com.alletix.result4d.entity.FavouriteNumber;
import com.alletix.result4d.mvvm.viewmodel.FavouriteNumberItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of saved favourite numbers. A tap edits the row; a long press starts selection mode, in
 * which each row's box puts or removes its position in the activity's checkboxHash.
 */
public class FavouriteNumberAdapter extends RecyclerView.Adapter<FavouriteNumberAdapter.ViewHolder> {
    private FavouriteNumberActivity activity;
    /**
     * Public so other code can read the rows; a change made to it directly reaches the screen only
     * after one of the adapter's notify calls.
     */
    public List<FavouriteNumber> favouriteNumberList;

    public FavouriteNumberAdapter(FavouriteNumberActivity activity) {
        this.activity = activity;
        this.favouriteNumberList = new ArrayList<>();
    }

    public void addItem(FavouriteNumber favouriteNumber) {
        favouriteNumberList.add(favouriteNumber);
        // The new row is always last, so for a third item the call reports position 2 rather than
        // redrawing the whole list.
        notifyItemInserted(favouriteNumberList.size() - 1);
    }

    public void clearItems() {
        favouriteNumberList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite_number, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FavouriteNumber favouriteNumber = favouriteNumberList.get(position);
        FavouriteNumberItemViewModel favouriteNumberItemViewModel = new FavouriteNumberItemViewModel(activity, favouriteNumber);
        holder.numberTextView.setText(favouriteNumberItemViewModel.getFavouriteNumber());
        holder.typeTextView.setText(favouriteNumberItemViewModel.getFourDType());

        // Detached before setChecked because a recycled holder still has the listener of the row
        // it showed before, and restoring the box state would otherwise write that old row's
        // change into checkboxHash.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setVisibility(activity.showCheckBoxes ? View.VISIBLE : View.GONE);
        // A row is selected when its position is a key of checkboxHash; the stored values are
        // empty strings and carry nothing.
        holder.checkBox.setChecked(activity.checkboxHash.containsKey(position));
        // In selection mode each redraw, after a long press or Select all, writes the count.
        if (activity.showCheckBoxes) {
            activity.deleteTotalTextView.setText(String.valueOf(activity.checkboxHash.size()));
        }
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Read when the box changes rather than captured at bind time, so the key is the
                // row's current position.
                Integer rowPosition = holder.getAdapterPosition();
                if (b) {
                    activity.checkboxHash.put(rowPosition, "");
                } else {
                    activity.checkboxHash.remove(rowPosition);
                }
                activity.deleteTotalTextView.setText(String.valueOf(activity.checkboxHash.size()));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes true and this row's id, the edit case of the activity's dialog.
                activity.addFavouriteNumberDialog(true, favouriteNumber.id);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                activity.showCheckBoxes = true;
                activity.deleteLayout.setVisibility(View.VISIBLE);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                // Rebinds every row so each box turns visible; returning true consumes the press,
                // so the tap listener does not also open the dialog.
                notifyDataSetChanged();
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return favouriteNumberList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView numberTextView;
        final TextView typeTextView;
        final CheckBox checkBox;

        ViewHolder(View view) {
            super(view);
            numberTextView = view.findViewById(R.id.favourite_no);
            typeTextView = view.findViewById(R.id.four_d_type);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }
}
