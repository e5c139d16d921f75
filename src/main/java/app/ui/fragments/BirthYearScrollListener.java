/*
 * Reports NumberPicker scroll state changes to BirthYearFragment: each change stamps the
 * fragment's lastScrollTime and schedules a BirthdayPickerRunnable one second later on the main
 * thread.
 */
package app.ui.fragments;

import android.os.Handler;
import android.os.Looper;
import android.widget.NumberPicker;

import java.util.Objects;

public final class BirthYearScrollListener implements NumberPicker.OnScrollListener {
    public final BirthYearFragment fragment;

    public BirthYearScrollListener(BirthYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChange(NumberPicker picker, int state) {
        BirthYearFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.lastScrollTime = System.currentTimeMillis();
        Handler handler = new Handler(Looper.getMainLooper());
        // A new runnable is posted on every state change and earlier ones are not cancelled, so a
        // single fling can leave several of them pending.
        handler.postDelayed(new BirthdayPickerRunnable(fragment, picker), 1000L);
    }
}
