/*
 * Keeps a list of DrawDate rows. addItem appends one row and announces a single insertion;
 * clearItems empties the list and refreshes everything. Each bound row shows the date formatted by
 * DrawDateViewModel. A tap starts DrawHistoryDetailsActivity with the raw resultDate as the
 * "DRAW_DATE" extra.
 */
package com.alletix.result4d.mvvm.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alletix.result4d.R;
import com.alletix.result4d.activity.DrawHistoryDetailsActivity;
import com.alletix.result4d.mvvm.model.response.DrawDate;
import com.alletix.result4d.mvvm.viewmodel.DrawDateViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a month's draw dates; a tap opens that date's results.
 */
public class DrawDateAdapter extends RecyclerView.Adapter<DrawDateAdapter.ViewHolder> {
    /**
     * Used both to start the details screen and to set its transition, so it must be a live
     * activity.
     */
    private Activity activity;
    /**
     * Public, but changes made directly to the list are not announced; only addItem and clearItems
     * notify the RecyclerView.
     */
    public List<DrawDate> drawDateList = new ArrayList<>();

    public DrawDateAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addItem(DrawDate drawDate) {
        drawDateList.add(drawDate);
        // After the add, the new row is the last index; the first item goes in at position 0.
        notifyItemInserted(drawDateList.size() - 1);
    }

    public void clearItems() {
        drawDateList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draw_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener can capture the row's own DrawDate.
        final DrawDate drawDate = drawDateList.get(position);
        holder.drawDateTextView.setText(new DrawDateViewModel(drawDate).getDrawDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DrawHistoryDetailsActivity.class);
                // Sends the raw resultDate, not the formatted text shown in the row.
                intent.putExtra("DRAW_DATE", drawDate.resultDate);
                activity.startActivity(intent);
                // Replaces the default activity animation with a fade out of this screen and a
                // fade into the next one.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    @Override
    public int getItemCount() {
        return drawDateList.size();
    }

    /**
     * Looks up the date TextView once per row view so binding does not search again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView drawDateTextView;

        ViewHolder(View view) {
            super(view);
            drawDateTextView = view.findViewById(R.id.draw_date);
        }
    }
}
