/*
 * Starts a confetti burst on the result screen's KonfettiView once the view has been laid out, so
 * getWidth returns the measured width rather than 0. The listener removes itself first, so setup
 * and start run only on the first layout pass.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import com.lannera.workoutupperbody.ui.activities.ResultActivity;

import l.a.a.b_2;
import l.a.a.f.a;

import nl.dionsegijn.konfetti.KonfettiView;

public class ResultConfettiLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ResultActivity activity;

    public ResultConfettiLayoutListener(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener before anything else keeps later layout passes from configuring
        // and starting another burst.
        this.activity.binding.konfetti.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        KonfettiView konfettiView = this.activity.binding.konfetti;
        b_2 colors = new b_2(konfettiView);
        // Yellow, green, blue, red and magenta
        int[] confettiColors = {-256, -16711936, -16776961, -65536, -65281};
        colors.d = confettiColors;
        colors.c(0.0d, 359.0d);
        colors.d(1.0f, 10.0f);
        colors.g.a_4 = true;
        colors.g.b = 4000L;
        colors.a(l.a.a.e.c_2.c_3.a, l.a.a.e.c_2.a.b);
        colors.b(new l.a.a.e.d_2(8, 5.0f));
        // Emit from a band just above the view, slightly wider than it
        Float valueOf = Float.valueOf(((float) this.activity.binding.konfetti.getWidth()) + 50.0f);
        a bounds = colors.b;
        bounds.a = -50.0f;
        bounds.b = valueOf;
        // The second pair of bounds fields are both set to -50.
        Float valueOf2 = Float.valueOf(-50.0f);
        a verticalBounds = colors.b;
        verticalBounds.c = -50.0f;
        verticalBounds.d = valueOf2;
        colors.e(150, 1500L);
    }
}
