/*
 * Starts a confetti burst on the result screen's KonfettiView once the view has been laid out, so
 * getWidth returns the measured width rather than 0. The listener removes itself first, so setup
 * and start run only on the first layout pass.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import com.lannera.workoutupperbody.ui.activities.ResultActivity;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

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
        ParticleSystem colors = new ParticleSystem(konfettiView);
        // Yellow, green, blue, red and magenta
        int[] confettiColors = {-256, -16711936, -16776961, -65536, -65281};
        colors.addColors(confettiColors);
        colors.setDirection(0.0d, 359.0d);
        colors.setSpeed(1.0f, 10.0f);
        colors.setFadeOutEnabled(true);
        colors.setTimeToLive(4000L);
        colors.addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE);
        colors.addSizes(new Size(8, 5.0f));
        // Emit from a band just above the view, slightly wider than it
        Float valueOf = Float.valueOf(((float) this.activity.binding.konfetti.getWidth()) + 50.0f);
        // Both vertical bounds are -50.
        Float valueOf2 = Float.valueOf(-50.0f);
        colors.setPosition(-50.0f, valueOf, -50.0f, valueOf2);
        colors.streamFor(150, 1500L);
    }
}
