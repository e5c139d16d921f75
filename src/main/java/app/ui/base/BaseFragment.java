/*
 * Base fragment with resource lookups that tolerate a detached fragment, plus placement of a
 * shared banner ad. The lookup helpers check whether the fragment is attached before touching its
 * context. When it is not, they return a fixed value (red, null or an empty string) instead of
 * throwing. loadBannerAd reuses or builds the one banner view kept in AdManager and moves it into
 * this layout's banner container, or hides the container when ads are off.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.lannera.workoutupperbody.R;

import app.ads.AdManager;
import app.data.prefs.AppPreferences;
import app.feedback.dialog.ErrorReporter;
import common.util.AppUtils;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {
    public View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns Color.RED when the fragment is detached or when the lookup throws; in the second
     * case the exception is logged, so callers never see it.
     */
    public int getColor2(@ColorRes int color) {
        try {
            Context context = getContext();
            if (!isAdded() || context == null) return Color.RED;

            return ContextCompat.getColor(context, color);
        } catch (Exception e) {
            ErrorReporter.logException(e);
            return Color.RED;
        }
    }

    /**
     * Returns null when detached, so callers must null-check; unlike getColor2, an exception from
     * the resource lookup is not caught here.
     */
    public Drawable getDrawable(@DrawableRes int drawable) {
        if (!isAdded() || getContext() == null) return null;

        return ResourcesCompat.getDrawable(getResources(), drawable, null);
    }

    public String getStoredString() {
        AppPreferences appPreferences = AppPreferences.getInstance(getContext());
        return appPreferences.getStoredValue();
    }

    /**
     * Prefers the host activity's resources. The last getString is reached only with no activity
     * and the fragment not added. Any exception from it, or from an unknown id earlier, is logged
     * and turned into an empty string.
     */
    public String getStringOrEmpty(@StringRes int resourceId) {
        try {
            if (getActivity() != null)
                return getActivity().getString(resourceId);
            else if (isAdded())
                return getString(resourceId);

            return getString(resourceId);
        } catch (Exception e) {
            ErrorReporter.logException(e);
            return "";
        }
    }

    /**
     * Needs the fragment's inflated root and an attached host that is a BaseActivity:
     * requireActivity throws when detached, and the cast fails for any other host.
     */
    public void loadBannerAd(View contentView) {
        AdManager adManager = AdManager.getInstance(getContext());
        BaseActivity activity = (BaseActivity) requireActivity();
        ViewGroup bannerContainer = contentView.findViewById(R.id.banner_container);
        if (AppUtils.isAdsEnabled(activity)) {
            // A single banner view is cached and moved between screens.
            HashMap<Long, MaxAdView> bannerAdViews = adManager.bannerAds;
            Long key = 0L;
            MaxAdView adView;
            if (!bannerAdViews.containsKey(key) || (adView = adManager.bannerAds.get(key)) == null) {
                adView = new MaxAdView(activity.getString(R.string.applovin_banner_id), activity);
                adView.setListener(adManager);
                // The adaptive banner height comes in dp and is converted to pixels for the layout
                // params; the width fills the parent.
                int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
                adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                adView.setExtraParameter("adaptive_banner", "true");
                adView.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.overlay_dark_10, null));
                adView.loadAd();
                adView.startAutoRefresh();
                adManager.bannerAds.put(key, adView);
            }
            // An Android view can have only one parent, so the cached banner is detached from the
            // previous screen's container first; addView would throw IllegalStateException
            // otherwise.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // If the layout has no banner container while ads are enabled, the banner ends up
            // detached and unplaced but stays cached for the next screen.
            if (bannerContainer != null) {
                if (bannerContainer.getChildCount() > 0) {
                    bannerContainer.removeAllViews();
                }
                bannerContainer.addView(adView);
            }
        } else if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // When the host activity goes away, the cached banner built on it is released so the next
        // screen builds a new one on its own activity.
        Activity activity = getActivity();
        if (activity != null && (activity.isFinishing() || activity.isChangingConfigurations())) {
            AdManager adManager = AdManager.getInstance(activity);
            MaxAdView adView = adManager.bannerAds.get(0L);
            if (adView != null && adView.getContext() == activity) {
                adManager.bannerAds.remove(0L);
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adView.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
