/*
 * Holds the results of every game for one chosen draw date, fetched asynchronously over Retrofit,
 * plus three visibility flags that the layout binds to. queryData stores the date, shows a spinner
 * and enqueues the request. On success it replaces all nineteen public DataModel fields from the
 * response body, then announces the outcome with a HISTORY_RESULT event on the default EventBus.
 * Both callbacks hide the spinners and clear the owning activity's isSync flag. onClickRetry
 * repeats the request with the stored date, so queryData must have been called first.
 */
package com.alletix.result4d.mvvm.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alletix.result4d.activity.DrawHistoryDetailsActivity;
import com.alletix.result4d.io.InternetConnection;
import com.alletix.result4d.mvvm.model.ApiService;
import com.alletix.result4d.mvvm.model.DataModel;
import com.alletix.result4d.mvvm.model.response.DataResponse;
import com.alletix.result4d.util.SyncDataEvent;
import com.alletix.result4d.view.CustomButtonView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrawHistoryDetailsViewModel extends BaseObservable {
    /**
     * The owning screen; its isSync flag is set back to false whenever a request completes.
     */
    private DrawHistoryDetailsActivity activity;

    /**
     * Each starts as an empty model and is swapped for the response body's object, not filled in
     * place, so anything holding an older reference keeps the old data.
     */
    public DataModel magModel;
    public DataModel magLifeModel;
    public DataModel magGoldModel;
    public DataModel magPowerballModel;
    public DataModel damacaiModel;
    public DataModel damacaiJPModel;
    public DataModel totoModel;
    public DataModel totoSupremeModel;
    public DataModel totoPowerModel;
    public DataModel totoStarModel;
    public DataModel totoGrandModel;
    public DataModel totoDModel;
    public DataModel cashSweepModel;
    public DataModel sabahLottoModel;
    public DataModel sabahJPModel;
    public DataModel stcModel;
    public DataModel sgModel;
    public DataModel sgJPModel;
    public DataModel gdModel;

    /**
     * Each holds View.GONE or View.VISIBLE and starts as GONE.
     */
    public ObservableField<Integer> loadingVisibility;
    public ObservableField<Integer> retryLayoutVisibility;
    public ObservableField<Integer> refreshProgressBarVisibility;

    /**
     * The last date passed to queryData, reused by the retry button.
     */
    private String targetDrawDate;

    public DrawHistoryDetailsViewModel(DrawHistoryDetailsActivity activity) {
        this.activity = activity;

        magModel = new DataModel();
        magLifeModel = new DataModel();
        magGoldModel = new DataModel();
        magPowerballModel = new DataModel();
        damacaiModel = new DataModel();
        damacaiJPModel = new DataModel();
        totoModel = new DataModel();
        totoSupremeModel = new DataModel();
        totoPowerModel = new DataModel();
        totoStarModel = new DataModel();
        totoGrandModel = new DataModel();
        totoDModel = new DataModel();
        cashSweepModel = new DataModel();
        sabahLottoModel = new DataModel();
        sabahJPModel = new DataModel();
        stcModel = new DataModel();
        sgModel = new DataModel();
        sgJPModel = new DataModel();
        gdModel = new DataModel();

        loadingVisibility = new ObservableField<>();
        retryLayoutVisibility = new ObservableField<>();
        refreshProgressBarVisibility = new ObservableField<>();
        targetDrawDate = new String();

        loadingVisibility.set(View.GONE);
        retryLayoutVisibility.set(View.GONE);
        refreshProgressBarVisibility.set(View.GONE);
    }

    public void queryData(String targetDrawDate, boolean isSilentSync) {
        try {
            this.targetDrawDate = targetDrawDate;

            // A silent sync uses the small refresh indicator; otherwise the full loading view is
            // shown.
            if (isSilentSync) {
                refreshProgressBarVisibility.set(View.VISIBLE);
            } else {
                loadingVisibility.set(View.VISIBLE);
            }

            // A null or empty date sends no request and leaves the indicator that was just set as
            // it is.
            if (targetDrawDate != null && targetDrawDate.length() > 0) {
                ApiService service = InternetConnection.createConnection().create(ApiService.class);
                Call<DataResponse> call = service.queryDrawHistory(targetDrawDate);
                call.enqueue(new Callback<DataResponse>() {
                    @Override
                    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                        // A non-success status only hides the indicators and clears isSync: no
                        // event is posted and the retry layout is not shown. A null body throws
                        // inside the try and is logged, with the same cleanup.
                        try {
                            if (response.isSuccessful()) {
                                magModel = response.body().mag;
                                magLifeModel = response.body().magLife;
                                magGoldModel = response.body().magGold;
                                magPowerballModel = response.body().magPowerball;
                                damacaiModel = response.body().damacai;
                                damacaiJPModel = response.body().damacaiJP;
                                totoModel = response.body().sportsToto;
                                totoSupremeModel = response.body().totoSupreme;
                                totoPowerModel = response.body().totoPower;
                                totoStarModel = response.body().totoStar;
                                totoGrandModel = response.body().totoGrand;
                                totoDModel = response.body().totoD;
                                cashSweepModel = response.body().cashSweep;
                                sabahLottoModel = response.body().sabahLotto;
                                sabahJPModel = response.body().sabahJP;
                                stcModel = response.body().stc;
                                sgModel = response.body().sg;
                                sgJPModel = response.body().sgJP;
                                gdModel = response.body().gd;

                                // Posted only after all nineteen fields are replaced, so
                                // subscribers see a complete set.
                                EventBus.getDefault().post(new SyncDataEvent("HISTORY_RESULT", "isSuccess"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs on success, on a non-success status and on exceptions alike.
                            loadingVisibility.set(View.GONE);
                            refreshProgressBarVisibility.set(View.GONE);
                            activity.isSync = false;
                        }
                    }

                    // A network or conversion failure shows the retry layout and posts
                    // HISTORY_RESULT with isFailed.
                    @Override
                    public void onFailure(Call<DataResponse> call, Throwable t) {
                        loadingVisibility.set(View.GONE);
                        retryLayoutVisibility.set(View.VISIBLE);
                        refreshProgressBarVisibility.set(View.GONE);
                        activity.isSync = false;
                        EventBus.getDefault().post(new SyncDataEvent("HISTORY_RESULT", "isFailed"));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new listener on each call. A click shows the full loading view, hides the retry
     * layout and repeats the request as a non-silent query.
     */
    public CustomButtonView.OnClickListener onClickRetry() {
        return new CustomButtonView.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingVisibility.set(View.VISIBLE);
                retryLayoutVisibility.set(View.GONE);
                queryData(targetDrawDate, false);
            }
        };
    }
}
