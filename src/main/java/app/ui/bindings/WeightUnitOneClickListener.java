/*
 * Switches a WeightUnitSwitchView to unit 1: it stores the unit on the view, tells the optional
 * listener and redraws the buttons.
 */
package app.ui.bindings;

import android.view.View;

import com.lannera.workoutupperbody.ui.customViews.WeightUnitSwitchView;

public final class WeightUnitOneClickListener
implements View.OnClickListener {
    public final WeightUnitSwitchView weightUnitSwitchView;

    public WeightUnitOneClickListener(WeightUnitSwitchView weightUnitSwitchView) {
        this.weightUnitSwitchView = weightUnitSwitchView;
    }

    @Override
    public final void onClick(View view) {
        WeightUnitSwitchView switchView = this.weightUnitSwitchView;
        // Tapping the unit that is already selected does nothing, so the listener hears only real
        // changes.
        if (switchView.typeUnit != 1) {
            switchView.typeUnit = 1;
            if (switchView.listener != null) {
                switchView.listener.onPositionChanged(switchView.typeUnit);
            }
            switchView.updateButtons();
        }
    }
}
