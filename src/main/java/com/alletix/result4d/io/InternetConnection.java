package com.alletix.result4d.io;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the results API. Its address is the one setting
 * "result4d.api.url", by default the results server on this machine; answers are handed to their
 * callbacks on the main thread.
 */
public class InternetConnection {
    public static final String API_URL_SETTING = "result4d.api.url";
    private static final String DEFAULT_API_URL = "http://localhost:8080/";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Retrofit createConnection() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_SETTING, DEFAULT_API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        MAIN_HANDLER.post(runnable);
                    }
                })
                .build();
    }
}
