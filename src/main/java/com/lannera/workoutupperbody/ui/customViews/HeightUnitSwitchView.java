/*
 * Two-option selector for height units built on the shared unit_switch_view layout, relabelling
 * its btn_kg and btn_lb views as cm and ft. The constructor loads typeUnit from the same
 * AppPreferences getUnitType value that WeightUnitSwitchView reads, then paints the buttons. Later
 * changes arrive through setTypeUnit and the two click listeners, which each receive this view,
 * and updateButtons always redraws from typeUnit alone.
 */
package com.lannera.workoutupperbody.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannera.workoutupperbody.R;

import app.data.prefs.AppPreferences;
import app.ui.bindings.HeightUnitZeroClickListener;
import app.ui.bindings.HeightUnitOneClickListener;
import listener.IndexListener;

public class HeightUnitSwitchView extends FrameLayout {

    public TextView cmButton;
    public TextView ftButton;
    public int typeUnit = 0; // 0 - cm, 1 - ft
    public IndexListener listener;

    public HeightUnitSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.unit_switch_view, this);
        cmButton = findViewById(R.id.btn_kg);
        ftButton = findViewById(R.id.btn_lb);

        cmButton.setText("cm");
        ftButton.setText("ft");

        cmButton.setOnClickListener(new HeightUnitZeroClickListener(this));


        ftButton.setOnClickListener(new HeightUnitOneClickListener(this));

        typeUnit = AppPreferences.getInstance(getContext()).getUnitType();
        updateButtons();
    }

    public final void updateButtons() {
        // Only 0 selects cm; any other value, such as 2, highlights ft.
        if (typeUnit == 0) {
            cmButton.setTextColor(getResources().getColor(R.color.white));
            cmButton.setBackgroundResource(R.drawable.bg_unit_fill);
            ftButton.setTextColor(getResources().getColor(R.color.text_gray));
            ftButton.setBackgroundResource(R.drawable.bg_unit_border);
        } else {
            cmButton.setTextColor(getResources().getColor(R.color.text_gray));
            cmButton.setBackgroundResource(R.drawable.bg_unit_border);
            ftButton.setTextColor(getResources().getColor(R.color.white));
            ftButton.setBackgroundResource(R.drawable.bg_unit_fill);
        }

    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
        // The listener is told the current unit at once, so it starts in sync without waiting for
        // a click; passing null throws here.
        listener.onPositionChanged(typeUnit);
    }

    public void setTypeUnit(int typeUnit) {
        // Neither the listener nor the stored preference is updated here; only the button styling
        // follows the new value.
        this.typeUnit = typeUnit;
        updateButtons();
    }
}
