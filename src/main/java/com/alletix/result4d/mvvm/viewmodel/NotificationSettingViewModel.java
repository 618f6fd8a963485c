package com.alletix.result4d.mvvm.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * The settings screen keeps its state in SharedPreferencesStorage, so this model holds nothing.
 */
public class NotificationSettingViewModel extends BaseObservable {
}
