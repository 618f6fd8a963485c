/*
 * Asks the API service for one page of draws matching the activity's number, source and date
 * range, then writes the result into the HistoryAdapter's list and into four visibility fields
 * that the layout observes. The page field remembers the last page that brought rows, so a load
 * more asks for the page after it while any other action asks for page 1. Both the response path
 * and the failure path end in finish, which hides the loading view, ends the adapter's running
 * load and posts a SyncDataEvent for subscribers.
 */
package com.alletix.result4d.mvvm.viewmodel;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alletix.result4d.R;
import com.alletix.result4d.activity.SearchHistoryActivity;
import com.alletix.result4d.io.InternetConnection;
import com.alletix.result4d.mvvm.model.ApiService;
import com.alletix.result4d.mvvm.model.response.DrawNumber;
import com.alletix.result4d.mvvm.view.HistoryAdapter;
import com.alletix.result4d.util.SyncDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the draws in which the activity's number won, with its operator and date range.
 * "NEW" and "REFRESH" load the first page in place of the rows; "LOAD_MORE" appends the next page.
 */
public class SearchHistoryViewModel extends BaseObservable {
    private SearchHistoryActivity activity;

    private HistoryAdapter historyAdapter;

    public ObservableField<Integer> contentViewVisibility;
    public ObservableField<Integer> loadingVisibility;
    public ObservableField<Integer> retryLayoutVisibility;
    public ObservableField<Integer> emptyVisibility;

    /**
     * Zero until a page with rows arrives; a page that comes back empty leaves it unchanged.
     */
    private int page;

    public SearchHistoryViewModel(SearchHistoryActivity activity, HistoryAdapter historyAdapter) {
        this.activity = activity;
        this.historyAdapter = historyAdapter;

        contentViewVisibility = new ObservableField<>();
        loadingVisibility = new ObservableField<>();
        retryLayoutVisibility = new ObservableField<>();
        emptyVisibility = new ObservableField<>();

        // All four start hidden; this class only ever hides loadingVisibility and never shows it.
        contentViewVisibility.set(View.GONE);
        loadingVisibility.set(View.GONE);
        retryLayoutVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);
    }

    public void queryData(final String actionType) {
        final boolean isLoadMore = actionType.equals("LOAD_MORE");
        // After pages 1 and 2 have loaded, page is 2, so LOAD_MORE asks for page 3; "NEW" or
        // "REFRESH" asks for page 1 whatever page holds.
        final int targetPage = isLoadMore ? page + 1 : 1;
        // Cleared first, so that a failure of this query shows the retry view again.
        retryLayoutVisibility.set(View.GONE);

        ApiService service = InternetConnection.createConnection().create(ApiService.class);
        Call<List<DrawNumber>> call = service.querySearchHistory(activity.searchNo, activity.source,
                activity.startDate, activity.endDate, targetPage);
        call.enqueue(new Callback<List<DrawNumber>>() {
            @Override
            public void onResponse(Call<List<DrawNumber>> call, Response<List<DrawNumber>> response) {
                List<DrawNumber> drawNumberList = response.body();
                boolean isLastPage = false;
                if (response.isSuccessful() && drawNumberList != null) {
                    // Rows are replaced here, inside the success branch, and not when the query is
                    // sent.
                    if (!isLoadMore) {
                        historyAdapter.drawNumberList.clear();
                    }
                    if (drawNumberList.size() > 0) {
                        page = targetPage;
                        historyAdapter.drawNumberList.addAll(drawNumberList);
                    }
                    historyAdapter.notifyDataSetChanged();
                    // Judged on the whole list, so an empty load-more page after 20 rows keeps the
                    // content shown and the empty view hidden.
                    boolean isEmpty = historyAdapter.drawNumberList.isEmpty();
                    contentViewVisibility.set(isEmpty ? View.GONE : View.VISIBLE);
                    emptyVisibility.set(isEmpty ? View.VISIBLE : View.GONE);
                    // Only an empty page ends paging; an error response or a missing body leaves
                    // it false, so a later scroll may ask again.
                    isLastPage = drawNumberList.isEmpty();
                }
                finish("isSuccess", isLastPage);
            }

            @Override
            public void onFailure(Call<List<DrawNumber>> call, Throwable t) {
                Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_LONG).show();
                // The list shows what it holds: nothing for a new search, the kept rows for a load more.
                historyAdapter.notifyDataSetChanged();
                emptyVisibility.set(View.GONE);
                retryLayoutVisibility.set(View.VISIBLE);
                finish("isFailed", false);
            }
        });
    }

    private void finish(String status, boolean isLastPage) {
        loadingVisibility.set(View.GONE);
        historyAdapter.setLoaded(isLastPage);
        EventBus.getDefault().post(new SyncDataEvent("HISTORY_DRAW_NUMBER", status));
    }
}
