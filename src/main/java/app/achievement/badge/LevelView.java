/*
 * Builds one level row in code and fills it from a Level. The constructor places a square level
 * icon at the top start and a lock at the row's end, level with the icon. An arrow goes under the
 * icon, the large value text to the icon's right with a calories label on its baseline, and a
 * smaller target text above the value. bind may be called again on the same row, so each branch of
 * its achieved check resets every visibility, colour and filter that the other branch changes.
 */
package app.achievement.badge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import com.lannera.workoutupperbody.R;

public class LevelView extends ConstraintLayout {

    public final ImageView iconView;
    public final ImageView lockView;
    public final ImageView arrowView;
    public final TextView valueView;
    public final TextView targetView;
    public final TextView caloriesView;

    static {
        // Runs once per class load and turns on vector drawables from resources app-wide, before
        // the lock and arrow drawables are read through AppCompatResources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public LevelView(Context context) {
        super(context);
        // Children are constrained to this row by id, so it needs a generated one.
        setId(View.generateViewId());
        ViewGroup.MarginLayoutParams layoutParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        Resources resources = getResources();
        int dpToPx8 = dpToPx(resources, 10);
        // Rows are spaced by a 10dp top margin; the same value later separates the arrow from the
        // icon.
        layoutParam.setMargins(0, dpToPx8, 0, 0);
        setLayoutParams(layoutParam);
        // Icon side is a third of the screen after 41dp, less 35dp; e.g. 1080px at density 3 gives
        // 319−105 = 214px.
        int imageWidth = (resources.getDisplayMetrics().widthPixels - dpToPx(getResources(), 41)) / 3 - dpToPx(getResources(), 35);
        iconView = new ImageView(context);
        iconView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams iconLay = new ConstraintLayout.LayoutParams(imageWidth,
                imageWidth);
        iconView.setLayoutParams(iconLay);
        addView(iconView);
        int dpToPx25 = dpToPx(getResources(), 25);
        lockView = new ImageView(context);
        lockView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams lockLayout = new ConstraintLayout.LayoutParams(dpToPx25,
                dpToPx25);
        lockView.setLayoutParams(lockLayout);
        // The lock image is fixed here; bind only toggles whether it shows.
        lockView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_lock_solid));
        addView(lockView);
        int dpToPx40 = dpToPx(resources, 40);
        arrowView = new ImageView(context);
        arrowView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams arrowParams = new ConstraintLayout.LayoutParams(dpToPx40,
                dpToPx40);
        arrowParams.setMargins(0, dpToPx8, 0, 0);
        arrowView.setLayoutParams(arrowParams);
        addView(arrowView);
        valueView = new TextView(context);
        valueView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams valueLay = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        int dpToPx15 = dpToPx(getResources(), 15);
        valueLay.setMargins(dpToPx15, 0, dpToPx15, 0);
        valueView.setLayoutParams(valueLay);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
        valueView.setTextColor(getResources().getColor(R.color.text_color));
        valueView.setTypeface(ResourcesCompat.getFont(context, R.font.sfprodisplay_regular));
        // Dropping font padding keeps the 35dp text from adding extra space above and below it,
        // which matters because it is centered on the icon.
        valueView.setIncludeFontPadding(false);
        addView(valueView);
        targetView = new TextView(context);
        targetView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams targetLay = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        targetView.setLayoutParams(targetLay);
        targetView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        targetView.setTextColor(getResources().getColor(R.color.colorTextSubTitle));
        Typeface font = ResourcesCompat.getFont(context, R.font.sfprodisplay_regular);
        targetView.setTypeface(font);
        addView(targetView);
        caloriesView = new TextView(context);
        caloriesView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams calorieLayoutParam = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        caloriesView.setLayoutParams(calorieLayoutParam);
        // The label text is set once; bind only shows or hides it.
        caloriesView.setText(context.getString(R.string.calories));
        caloriesView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        caloriesView.setTypeface(font);
        addView(caloriesView);
        arrowView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_arrow_enable));

        ConstraintSet set = new ConstraintSet();
        // Each ConstraintSet copies the current layout first, so applying it keeps the constraints
        // set by earlier sets.
        set.clone(this);
        set.connect(iconView.getId(), ConstraintSet.TOP,
                getId(), ConstraintSet.TOP);
        set.connect(iconView.getId(), ConstraintSet.START,
                getId(), ConstraintSet.START);
        set.applyTo(this);

        ConstraintSet lockSet = new ConstraintSet();
        lockSet.clone(this);
        // The lock sits at the row's end edge, centered vertically on the icon.
        lockSet.connect(lockView.getId(), ConstraintSet.END,
                getId(), ConstraintSet.END);
        lockSet.connect(lockView.getId(), ConstraintSet.TOP,
                iconView.getId(), ConstraintSet.TOP);
        lockSet.connect(lockView.getId(), ConstraintSet.BOTTOM,
                iconView.getId(), ConstraintSet.BOTTOM);
        lockSet.applyTo(this);
        ConstraintSet arrowSet = new ConstraintSet();//arrowSet
        arrowSet.clone(this);
        // The arrow hangs under the icon, centered on it, 10dp below through its top margin.
        arrowSet.connect(arrowView.getId(), ConstraintSet.TOP,
                iconView.getId(), ConstraintSet.BOTTOM);
        arrowSet.connect(arrowView.getId(), ConstraintSet.START,
                iconView.getId(), ConstraintSet.START);
        arrowSet.connect(arrowView.getId(), ConstraintSet.END,
                iconView.getId(), ConstraintSet.END);
        arrowSet.applyTo(this);
        ConstraintSet valueSet = new ConstraintSet();//valueSet
        valueSet.clone(this);
        // Tying the value's top and bottom to the icon's centers it vertically on the icon.
        valueSet.connect(valueView.getId(), ConstraintSet.TOP,
                iconView.getId(), ConstraintSet.TOP);
        valueSet.connect(valueView.getId(), ConstraintSet.BOTTOM,
                iconView.getId(), ConstraintSet.BOTTOM);
        valueSet.connect(valueView.getId(), ConstraintSet.START,
                iconView.getId(), ConstraintSet.END);
        valueSet.applyTo(this);
        ConstraintSet targetSet = new ConstraintSet();//targetSet
        targetSet.clone(this);
        // With its top tied to the row and its bottom to the value's top, the target text ends up
        // centered in the space above the value.
        targetSet.connect(targetView.getId(), ConstraintSet.START,
                valueView.getId(), ConstraintSet.START);
        targetSet.connect(targetView.getId(), ConstraintSet.TOP,
                getId(), ConstraintSet.TOP);
        targetSet.applyTo(this);
        targetSet.connect(targetView.getId(), ConstraintSet.BOTTOM,
                valueView.getId(), ConstraintSet.TOP);
        targetSet.applyTo(this);
        ConstraintSet calorieSet = new ConstraintSet();
        calorieSet.clone(this);

        // Baseline alignment keeps the smaller calories text on the same text line as the large
        // value, 5dp after it.
        calorieSet.connect(caloriesView.getId(), ConstraintSet.BASELINE,
                valueView.getId(), ConstraintSet.BASELINE);
        calorieSet.connect(caloriesView.getId(), ConstraintSet.START,
                valueView.getId(), ConstraintSet.END, dpToPx(getResources(), 5));
        calorieSet.applyTo(this);
    }

    /**
     * Same conversion as BadgeView.dpToPx: dp times density, truncated to an int.
     */
    public static int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics());
    }

    /**
     * Saturation 0 removes all colour; clearColorFilter in bind undoes it.
     */
    private void setGrayscale(ImageView img) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        img.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public void bind(Level level) {
        level.toString();
        // E.g. level 1 shows Start and level 2 shows 100, the labels built by createLevel.
        valueView.setText(level.valueLabel);
        // The arrow is removed from layout only for a target of exactly 550000; any other target
        // shows it.
        if (level.target == 550000) {
            arrowView.setVisibility(GONE);
        } else {
            arrowView.setVisibility(VISIBLE);
        }
        // A zero target is the level labelled Start, so the calories unit is hidden beside it.
        if (level.target == 0) {
            caloriesView.setVisibility(GONE);
        } else {
            caloriesView.setVisibility(VISIBLE);
        }
        // Both branches use the same icon drawable; achieved levels stay in colour, while others
        // are grayed and show the lock.
        if (level.achieved) {
            iconView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), level.icon, null));
            // INVISIBLE keeps the lock's space reserved instead of removing it from layout.
            lockView.setVisibility(INVISIBLE);
            caloriesView.setTextColor(getResources().getColor(R.color.text_color));
            valueView.setTextColor(getResources().getColor(R.color.text_color));
            targetView.setVisibility(VISIBLE);
            if (level.target > 0) {
                targetView.setVisibility(INVISIBLE);
            } else {
                targetView.setVisibility(INVISIBLE);
            }
            //remove grey color
            iconView.clearColorFilter();
            // Clearing is needed because a row bound earlier to a locked level still carries the
            // grayscale filter.
            arrowView.clearColorFilter();
        } else {
            iconView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), level.icon, null));
            lockView.setVisibility(VISIBLE);
            caloriesView.setTextColor(getResources().getColor(R.color.text_color_gray));
            valueView.setTextColor(getResources().getColor(R.color.text_color_gray));
            targetView.setVisibility(INVISIBLE);
            // Grayscale filters both images; the next bind for an achieved level clears them.
            setGrayscale(iconView);
            setGrayscale(arrowView);

        }
    }
}
