/*
 * Binds a native ad of either of two formats into its ad view. Each method registers the layout's
 * headline and body views with the ad view, copies the ad's headline and body into them, and only
 * then passes the ad to setNativeAd.
 */
package com.alletix.result4d.util;

import android.widget.TextView;

import com.alletix.result4d.R;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Fills a native ad view with its ad's texts, then hands the ad to the view.
 */
public class NativeAdsManager {

    public static void displayContentAd(NativeContentAd contentAd, NativeContentAdView adView) {
        // Registered first, so getHeadlineView and getBodyView below return these views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getHeadlineView()).setText(contentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(contentAd.getBody());
        // Set last, once the asset views are registered and filled.
        adView.setNativeAd(contentAd);
    }

    public static void displayAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(appInstallAd.getBody());
        adView.setNativeAd(appInstallAd);
    }
}
