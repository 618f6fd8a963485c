/*
 * Searches the local ObjectBox store for dream numbers that match a keyword and appends the hits
 * to the given adapter, setting four bound visibility flags to show either the content or an empty
 * view. The lookup runs synchronously on the calling thread. A DREAM_NUMBER event is posted on the
 * default EventBus after every search, whether it found rows, found none or failed.
 */
package com.alletix.result4d.mvvm.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alletix.result4d.R;
import com.alletix.result4d.activity.App;
import com.alletix.result4d.entity.DreamNumber;
import com.alletix.result4d.entity.DreamNumber_;
import com.alletix.result4d.mvvm.view.DreamNumberAdapter;
import com.alletix.result4d.util.SyncDataEvent;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DreamNumberViewModel extends BaseObservable {
    private Context context;

    private DreamNumberAdapter dreamNumberAdapter;

    public ObservableField<Integer> contentViewVisibility;
    public ObservableField<Integer> loadingVisibility;
    public ObservableField<Integer> retryLayoutVisibility;
    public ObservableField<Integer> emptyVisibility;

    public DreamNumberViewModel(Context context, DreamNumberAdapter dreamNumberAdapter) {
        this.context = context;
        this.dreamNumberAdapter = dreamNumberAdapter;

        initialData();
    }

    /**
     * A keyword that parses as an int, such as "0123", is matched exactly against the stored
     * number text, so leading zeros must match. Words like "dog", and digits too long for an int
     * such as "12345678901", search both meaning fields for the substring instead.
     */
    public void queryDreamNumber(String keyword) {
        try {
            List<DreamNumber> list = new ArrayList<>();

            boolean isDreamNumber = false;
            try {
                Integer.parseInt(keyword);
                isDreamNumber = true;
            } catch (NumberFormatException e) {
                isDreamNumber = false;
            }

            // The application context must be the App class, which owns the BoxStore.
            Box<DreamNumber> dreamNumberBox = ((App) context.getApplicationContext()).getBoxStore().boxFor(DreamNumber.class);
            Query query = null;
            if (isDreamNumber) {
                query = dreamNumberBox.query()
                        .equal(DreamNumber_.dreamNumber, keyword)
                        .build();
            } else {
                query = dreamNumberBox.query()
                        .contains(DreamNumber_.enMeaning, keyword)
                        .or()
                        .contains(DreamNumber_.zhMeaning, keyword)
                        .build();
            }
            list = query.find();
            // Closed right after find to release the query's native resources.
            query.close();

            // Hits are appended through addItem, and nothing here clears the adapter first.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    DreamNumber dreamNumber = list.get(i);
                    dreamNumberAdapter.addItem(dreamNumber);
                }

                hideAll();
                contentViewVisibility.set(View.VISIBLE);
            } else {
                hideAll();
                emptyVisibility.set(View.VISIBLE);
            }
        } catch (Exception e) {
            // A previously shown content view is hidden too, so only the empty view shows.
            e.printStackTrace();

            String errorMsg = context.getString(R.string.no_data_found_retry);
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();

            hideAll();
            emptyVisibility.set(View.VISIBLE);
        } finally {
            EventBus.getDefault().post(new SyncDataEvent("DREAM_NUMBER", ""));
        }
    }

    /**
     * Unlike the other list screens, all four views start hidden, since nothing loads until a
     * search is run.
     */
    private void initialData() {
        contentViewVisibility = new ObservableField<>();
        loadingVisibility = new ObservableField<>();
        retryLayoutVisibility = new ObservableField<>();
        emptyVisibility = new ObservableField<>();

        contentViewVisibility.set(View.GONE);
        loadingVisibility.set(View.GONE);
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
