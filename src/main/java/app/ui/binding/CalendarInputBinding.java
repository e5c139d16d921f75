/*
 * Bundles references to a horizontal date strip, a weight text field with its unit switch, and two
 * buttons, all within one LinearLayout. Nothing is read or written here: the caller reads the
 * typed weight from input and the chosen unit from exchangeView, and wires up left and right
 * itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.ui.customViews.WeightUnitSwitchView;
import com.lannera.workoutupperbody.ui.lib.horizontalCalendar.HorizontalCalendarView;

/** Calendar + weight input + two buttons */
public final class CalendarInputBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppCompatButton left;
    @NonNull public final AppCompatButton right;
    @NonNull public final HorizontalCalendarView calendarView;
    @NonNull public final AppCompatEditText input;
    /**
     * Despite its name, exchangeView holds the WeightUnitSwitchView that sits with input.
     */
    @NonNull public final WeightUnitSwitchView exchangeView;

    public CalendarInputBinding(@NonNull LinearLayout root, @NonNull AppCompatButton left,
                                @NonNull AppCompatButton right,
                                @NonNull HorizontalCalendarView calendarView,
                                @NonNull AppCompatEditText input,
                                @NonNull WeightUnitSwitchView exchangeView) {
        this.root = root; this.left = left; this.right = right;
        this.calendarView = calendarView; this.input = input; this.exchangeView = exchangeView;
    }

    @NonNull @Override public View getRoot() { return root; }
}
