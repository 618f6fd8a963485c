package com.alletix.result4d.mvvm.model;

import com.alletix.result4d.mvvm.model.response.DataResponse;
import com.alletix.result4d.mvvm.model.response.DrawDate;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The results API: the draw dates of a month, and the results of one draw date.
 */
public interface ApiService {

    @GET("drawDate")
    Call<List<DrawDate>> queryDrawDate(@Query("month") String month, @Query("year") String year);

    @GET("drawHistory")
    Call<DataResponse> queryDrawHistory(@Query("date") String date);
}
