/*
 * Keeps the banner container and seven checkboxes, passed in by a subclass, as public final fields
 * for the settings screen. There is no bindable field and no abstract setter, so nothing declared
 * here asks for a rebind.
 */
package com.alletix.result4d.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_notification_setting. It exposes the banner container and the seven
 * operator checkboxes; the layout binds no variable.
 */
public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final CheckBox checkDamacai;

  @NonNull
  public final CheckBox checkMagnum;

  @NonNull
  public final CheckBox checkSabahLotto;

  @NonNull
  public final CheckBox checkSingaporePools;

  @NonNull
  public final CheckBox checkSpecialCashSweep;

  @NonNull
  public final CheckBox checkSportsToto;

  @NonNull
  public final CheckBox checkStc;

  /**
   * The checkboxes arrive in the order they are stored below. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adView, CheckBox checkDamacai, CheckBox checkMagnum, CheckBox checkSabahLotto,
      CheckBox checkSingaporePools, CheckBox checkSpecialCashSweep, CheckBox checkSportsToto,
      CheckBox checkStc) {
    // The super call must come first. It records the root view and the binding component before
    // the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.checkDamacai = checkDamacai;
    this.checkMagnum = checkMagnum;
    this.checkSabahLotto = checkSabahLotto;
    this.checkSingaporePools = checkSingaporePools;
    this.checkSpecialCashSweep = checkSpecialCashSweep;
    this.checkSportsToto = checkSportsToto;
    this.checkStc = checkStc;
  }
}
