/*
 * Switches a HeightUnitSwitchView to unit 1: it stores the unit on the view, tells the optional
 * listener and redraws the buttons.
 */
package app.ui.bindings;

import android.view.View;

import com.lannera.workoutupperbody.ui.customViews.HeightUnitSwitchView;

public final class HeightUnitOneClickListener implements View.OnClickListener {
    public final HeightUnitSwitchView heightUnitSwitchView;

    public HeightUnitOneClickListener(HeightUnitSwitchView heightUnitSwitchView) {
        this.heightUnitSwitchView = heightUnitSwitchView;
    }

    @Override
    public final void onClick(View view) {
        HeightUnitSwitchView switchView = this.heightUnitSwitchView;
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
