/*
 * Stand-in for the Cast framework's IntroductoryOverlay (not served here): a plain dimmed overlay
 * over the whole activity showing the title; a tap dismisses it. With setSingleTime it is shown
 * once per install.
 */
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

public class IntroductoryOverlay {
    public interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    public final Builder builder;
    public View view;

    public IntroductoryOverlay(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences prefs = builder.activity.getSharedPreferences("googlecast-introOverlayShown", 0);
        if (view != null || (builder.singleTime && prefs.getBoolean("shown", false))) return;
        prefs.edit().putBoolean("shown", true).apply();
        TextView text = new TextView(builder.activity);
        text.setText(builder.title);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC000000);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> remove());
        view = text;
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(text,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (view == null) return;
        ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        if (builder.listener != null) builder.listener.onOverlayDismissed();
    }

    public static class Builder {
        public final Activity activity;
        public final MenuItem menuItem;
        public CharSequence title;
        public boolean singleTime;
        public OnOverlayDismissedListener listener;

        public Builder(Activity activity, MenuItem menuItem) {
            this.activity = activity;
            this.menuItem = menuItem;
        }

        /**
         * The button and menu item are ignored here, since this stub's overlay is not anchored to
         * any view, unlike the Cast framework's overlay, which highlights the given button or
         * item.
         */
        public Builder(Activity activity, MediaRouteButton mediaRouteButton) {
            this.activity = activity;
            this.menuItem = null;
        }

        public Builder setTitleText(int resId) {
            title = activity.getString(resId);
            return this;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        public Builder setSingleTime() {
            singleTime = true;
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay(this);
        }
    }
}
