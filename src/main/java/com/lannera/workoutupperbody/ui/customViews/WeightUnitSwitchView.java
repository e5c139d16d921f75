/*
 * Two-option selector for weight units on the shared unit_switch_view layout, keeping the button
 * texts the layout supplies. typeUnit starts from AppPreferences getUnitType, the same value
 * HeightUnitSwitchView reads, so both views open on the same index. The two click listeners
 * receive this view, and updateButtons repaints from typeUnit alone.
 */
package com.lannera.workoutupperbody.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannera.workoutupperbody.R;

import app.data.prefs.AppPreferences;
import app.ui.bindings.WeightUnitZeroClickListener;
import app.ui.bindings.WeightUnitOneClickListener;
import listener.IndexListener;

public class WeightUnitSwitchView extends FrameLayout {

    public TextView kgButton;
    public TextView lbButton;
    public int typeUnit = 0; // 0 - KG, 1 - LB
    public IndexListener listener;

    public WeightUnitSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.unit_switch_view, this);
        kgButton = findViewById(R.id.btn_kg);
        lbButton = findViewById(R.id.btn_lb);

        kgButton.setOnClickListener(new WeightUnitZeroClickListener(this));


        lbButton.setOnClickListener(new WeightUnitOneClickListener(this));

        typeUnit = AppPreferences.getInstance(getContext()).getUnitType();
        updateButtons();
    }

    public final void updateButtons() {
        // Only 0 highlights kg; any other value, for example 2, highlights lb.
        if (typeUnit == 0) {
            kgButton.setTextColor(getResources().getColor(R.color.white));
            kgButton.setBackgroundResource(R.drawable.bg_unit_fill);
            lbButton.setTextColor(getResources().getColor(R.color.text_gray));
            lbButton.setBackgroundResource(R.drawable.bg_unit_border);
        } else {
            kgButton.setTextColor(getResources().getColor(R.color.text_gray));
            kgButton.setBackgroundResource(R.drawable.bg_unit_border);
            lbButton.setTextColor(getResources().getColor(R.color.white));
            lbButton.setBackgroundResource(R.drawable.bg_unit_fill);
        }

    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
        // Reports the current index as soon as the listener is set, so its owner needs no separate
        // initial read; a null listener throws.
        listener.onPositionChanged(typeUnit);
    }

    public void setTypeUnit(int typeUnit) {
        // Only styling follows; the listener and stored preference are left unchanged.
        this.typeUnit = typeUnit;
        updateButtons();
    }
}
