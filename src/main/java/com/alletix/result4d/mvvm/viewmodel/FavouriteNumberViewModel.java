/*
 * Reads all saved favourite numbers from the local ObjectBox store, newest first, and appends them
 * to the given adapter. It switches four bound visibility flags from the initial loading state to
 * either content or empty. Any exception shows a toast and the empty view, and a FAVOURITE_NUMBER
 * event is posted on the default EventBus after every call.
 */
package com.alletix.result4d.mvvm.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alletix.result4d.R;
import com.alletix.result4d.activity.App;
import com.alletix.result4d.entity.FavouriteNumber;
import com.alletix.result4d.entity.FavouriteNumber_;
import com.alletix.result4d.mvvm.view.FavouriteNumberAdapter;
import com.alletix.result4d.util.SyncDataEvent;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavouriteNumberViewModel extends BaseObservable {
    private Context context;

    private FavouriteNumberAdapter favouriteNumberAdapter;

    public ObservableField<Integer> contentViewVisibility;
    public ObservableField<Integer> loadingVisibility;
    public ObservableField<Integer> retryLayoutVisibility;
    public ObservableField<Integer> emptyVisibility;

    public FavouriteNumberViewModel(Context context, FavouriteNumberAdapter favouriteNumberAdapter) {
        this.context = context;
        this.favouriteNumberAdapter = favouriteNumberAdapter;

        initialData();
    }

    /**
     * Runs synchronously on the calling thread. Every path hides loading via hideAll.
     */
    public void queryData() {
        try {
            List<FavouriteNumber> list = new ArrayList<>();

            Box<FavouriteNumber> favouriteNumberBox = ((App) context.getApplicationContext()).getBoxStore().boxFor(FavouriteNumber.class);
            // Sorts descending by lastModified, so the most recently changed favourite comes
            // first.
            Query query = favouriteNumberBox.query()
                    .orderDesc(FavouriteNumber_.lastModified)
                    .build();
            list = query.find();
            // Closed right after find to release the query's native resources.
            query.close();

            // Rows are appended through addItem, and nothing here clears the adapter first.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    FavouriteNumber favouriteNumber = list.get(i);
                    favouriteNumberAdapter.addItem(favouriteNumber);
                }

                hideAll();
                contentViewVisibility.set(View.VISIBLE);
            } else {
                hideAll();
                emptyVisibility.set(View.VISIBLE);
            }
        } catch (Exception e) {
            // The loading view set in initialData is hidden along with the rest, so only the empty
            // view shows.
            e.printStackTrace();

            String errorMsg = context.getString(R.string.no_data_found_retry);
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();

            hideAll();
            emptyVisibility.set(View.VISIBLE);
        } finally {
            // Posted on success, on an empty result and on failure alike.
            EventBus.getDefault().post(new SyncDataEvent("FAVOURITE_NUMBER", ""));
        }
    }

    /**
     * The screen starts by showing only the loading view, until queryData switches it.
     */
    private void initialData() {
        contentViewVisibility = new ObservableField<>();
        loadingVisibility = new ObservableField<>();
        retryLayoutVisibility = new ObservableField<>();
        emptyVisibility = new ObservableField<>();

        contentViewVisibility.set(View.GONE);
        loadingVisibility.set(View.VISIBLE);
        retryLayoutVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);
    }

    /**
     * Callers make exactly one view visible afterwards.
     */
    private void hideAll() {
        contentViewVisibility.set(View.GONE);
        retryLayoutVisibility.set(View.GONE);
        loadingVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);
    }
}
