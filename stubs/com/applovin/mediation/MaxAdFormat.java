/*
 * Stand-in for AppLovin MAX's MaxAdFormat (not served here): the banner format, whose adaptive
 * size is the screen width by the standard 50 dp banner height.
 */
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public final String displayName;

    public MaxAdFormat(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        return new AppLovinSdkUtils.Size(activity.getResources().getConfiguration().screenWidthDp, 50);
    }
}
