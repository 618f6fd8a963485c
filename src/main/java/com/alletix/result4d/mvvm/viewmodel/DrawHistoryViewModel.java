/*
 * Loads the draw dates of one month from the server and appends them to the given adapter,
 * switching four bound visibility flags between the loading, content, empty and retry states. The
 * request is asynchronous. A HISTORY_DRAW_DATE event is posted on the default EventBus as soon as
 * the call is enqueued or setup fails, before any response arrives.
 */
package com.alletix.result4d.mvvm.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alletix.result4d.R;
import com.alletix.result4d.io.InternetConnection;
import com.alletix.result4d.mvvm.model.ApiService;
import com.alletix.result4d.mvvm.model.response.DrawDate;
import com.alletix.result4d.mvvm.view.DrawDateAdapter;
import com.alletix.result4d.util.SyncDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DrawHistoryViewModel extends BaseObservable {
    private Context context;

    private DrawDateAdapter drawDateAdapter;

    public ObservableField<Integer> contentViewVisibility;
    public ObservableField<Integer> loadingVisibility;
    public ObservableField<Integer> retryLayoutVisibility;
    public ObservableField<Integer> emptyVisibility;

    public DrawHistoryViewModel(Context context, DrawDateAdapter drawDateAdapter) {
        this.context = context;
        this.drawDateAdapter = drawDateAdapter;

        initialData();
    }

    /**
     * Expects a year and a month joined by a dash. "2021-03" sends month "3" and year "2021",
     * while "2021-11" keeps "11"; only one leading zero is dropped. Input without a dash throws
     * ArrayIndexOutOfBoundsException, which is logged, so no request is sent and the loading view
     * stays showing.
     */
    public void queryDrawDate(final String yearAndMonth) {
        try {
            String[] yearAndMonthArr = yearAndMonth.split("-");
            String year = yearAndMonthArr[0];
            String month = yearAndMonthArr[1];
            if (month.startsWith("0")) {
                month = month.substring(1);
            }

            ApiService service = InternetConnection.createConnection().create(ApiService.class);
            Call<List<DrawDate>> call = service.queryDrawDate(month, year);
            call.enqueue(new Callback<List<DrawDate>>() {
                @Override
                public void onResponse(Call<List<DrawDate>> call, Response<List<DrawDate>> response) {
                    try {
                        // A non-success status is shown as a failure, with the retry layout.
                        if (response.isSuccessful()) {
                            List<DrawDate> drawDateList = response.body();
                            // Dates are appended through addItem, and nothing here clears the
                            // adapter first. An empty or null list shows the empty view.
                            if (drawDateList != null && drawDateList.size() > 0) {
                                for (int i = 0; i < drawDateList.size(); i++) {
                                    DrawDate drawDate = drawDateList.get(i);
                                    drawDateAdapter.addItem(drawDate);
                                }

                                hideAll();
                                contentViewVisibility.set(View.VISIBLE);
                            } else {
                                hideAll();
                                emptyVisibility.set(View.VISIBLE);
                            }
                        } else {
                            // Routes the status through the same failure handling as a network
                            // error.
                            onFailure(call, new HttpException(response));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Shows a long toast and the retry layout; the content view is left as it was.
                @Override
                public void onFailure(Call<List<DrawDate>> call, Throwable t) {
                    String errorMsg = context.getString(R.string.connection_failed);
                    Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
                    loadingVisibility.set(View.GONE);
                    retryLayoutVisibility.set(View.VISIBLE);
                    emptyVisibility.set(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs straight after enqueue, not after the response.
            EventBus.getDefault().post(new SyncDataEvent("HISTORY_DRAW_DATE", ""));
        }
    }

    /**
     * The screen starts in the loading state.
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
     * Callers make exactly one view visible after this.
     */
    private void hideAll() {
        contentViewVisibility.set(View.GONE);
        retryLayoutVisibility.set(View.GONE);
        loadingVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);
    }
}
