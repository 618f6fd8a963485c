package com.alletix.result4d.mvvm.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alletix.result4d.R;
import com.alletix.result4d.interfaces.OnLoadMoreListener;
import com.alletix.result4d.mvvm.model.response.DrawDate;
import com.alletix.result4d.mvvm.model.response.DrawNumber;
import com.alletix.result4d.mvvm.viewmodel.DrawDateViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows of a number's search hits. When its last row comes on screen, by a downward scroll or by a
 * layout, and no load is running, it asks its OnLoadMoreListener once for more, until setLoaded
 * ends that load. After a load that brought no rows it asks no more until the next search.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private static final List<String> SOURCES = Arrays.asList("mag", "pmp", "toto", "sabahLotto", "stc", "cashSweep", "sg", "gd");
    private static final int[] SOURCE_NAMES = {R.string.magnum_4d, R.string.damacai, R.string.sports_toto, R.string.sabah_lotto,
            R.string.stc, R.string.special_cash_sweep, R.string.singapore_pools, R.string.grand_dragon};
    private static final List<String> PRIZES = Arrays.asList("first", "second", "third", "special", "consolation");
    private static final int[] PRIZE_NAMES = {R.string.first_prize, R.string.second_prize, R.string.third_prize,
            R.string.special_prize, R.string.consolation_prize};

    public List<DrawNumber> drawNumberList = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    private boolean isLastPage;

    public HistoryAdapter(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // A layout that changes the visible rows is reported with dx and dy of 0.
                if (dy >= 0 && !isLoading && !isLastPage && getItemCount() > 0 && lastVisible == getItemCount() - 1 && onLoadMoreListener != null) {
                    isLoading = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /** Ends the running load: unless it was the last page, the next scroll to the end may ask for more. */
    public void setLoaded(boolean isLastPage) {
        isLoading = false;
        this.isLastPage = isLastPage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrawNumber drawNumber = drawNumberList.get(position);
        DrawDate drawDate = new DrawDate();
        drawDate.resultDate = drawNumber.drawDate;
        holder.drawDateTextView.setText(new DrawDateViewModel(drawDate).getDrawDate());
        int source = SOURCES.indexOf(drawNumber.source);
        int prize = PRIZES.indexOf(drawNumber.prize);
        holder.prizeTextView.setText((source >= 0 ? holder.itemView.getContext().getString(SOURCE_NAMES[source]) : drawNumber.source)
                + "  " + (prize >= 0 ? holder.itemView.getContext().getString(PRIZE_NAMES[prize]) : drawNumber.prize));
        holder.numberTextView.setText(drawNumber.number);
    }

    @Override
    public int getItemCount() {
        return drawNumberList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView drawDateTextView;
        final TextView prizeTextView;
        final TextView numberTextView;

        ViewHolder(View view) {
            super(view);
            drawDateTextView = view.findViewById(R.id.draw_date);
            prizeTextView = view.findViewById(R.id.prize);
            numberTextView = view.findViewById(R.id.number);
        }
    }
}
