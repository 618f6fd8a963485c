package com.alletix.result4d.mvvm.model;

import com.alletix.result4d.mvvm.model.response.DataResponse;
import com.alletix.result4d.mvvm.model.response.DrawDate;
import com.alletix.result4d.mvvm.model.response.DrawNumber;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The results API: the draw dates of a month, the results of one draw date, and the draws in which
 * a number won, a page at a time (pages from 1; source "" for all operators).
 */
public interface ApiService {

    @GET("drawDate")
    Call<List<DrawDate>> queryDrawDate(@Query("month") String month, @Query("year") String year);

    @GET("drawHistory")
    Call<DataResponse> queryDrawHistory(@Query("date") String date);

    @GET("searchHistory")
    Call<List<DrawNumber>> querySearchHistory(@Query("number") String number, @Query("source") String source,
                                              @Query("startDate") String startDate, @Query("endDate") String endDate,
                                              @Query("page") int page);
}
