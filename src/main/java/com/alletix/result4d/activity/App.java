package com.alletix.result4d.activity;

import android.app.Application;

import com.alletix.result4d.entity.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * The application: opens the app's ObjectBox store once and hands it out.
 */
public class App extends Application {
    private BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        boxStore = MyObjectBox.builder().androidContext(this).build();
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }
}
