/*
 * Builds one badge tile entirely in code: a square image, a title of up to two lines under it and,
 * when noOfTimes is above zero, a small counter with a shadow on the image's bottom-end corner.
 * Every child gets a generated id and is positioned with a ConstraintSet, since constraints are
 * keyed by view id. Earned badges show in colour with dark title text, while the others are
 * desaturated. Tiles are made through LevelManager.createBadgeView, which also installs any shared
 * click listener.
 */
package app.achievement.badge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannera.workoutupperbody.R;

public class BadgeView extends ConstraintLayout {
    public Badge badge;

    static {
        // Runs once when the class loads and turns on vector drawables from resources app-wide, so
        // vector badge icons can be loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public BadgeView(@NonNull Context context, Badge badge) {
        super(context);
        this.badge = badge;
        // Tile width is a third of the screen after 41dp is taken off; e.g. a 1080px screen at
        // density 3 gives (1080−123)/3 = 319px.
        int imageWidth=(getResources().getDisplayMetrics().widthPixels - dpToPx(getResources(), 41)) / 3;
        // The tile needs its own id because its children are constrained to it by id.
        setId(View.generateViewId());
        ViewGroup.MarginLayoutParams layoutParam = new ConstraintLayout.LayoutParams(imageWidth,
                LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(0, dpToPx(getResources(),20),0,0);
        setLayoutParams(layoutParam);
        ImageView ivBadge=new ImageView(context);
        ivBadge.setId(View.generateViewId());
        // Square icon 25dp narrower than the tile, 244px in the example above; tying both its
        // start and end to the tile centers it.
        ConstraintLayout.LayoutParams badgeParam = new ConstraintLayout.LayoutParams(imageWidth-dpToPx(getResources(),25),
                imageWidth-dpToPx(getResources(),25));
        ivBadge.setLayoutParams(badgeParam);
        addView(ivBadge);
        ConstraintSet set = new ConstraintSet();
        // Each ConstraintSet starts as a copy of the current layout, so applying it keeps the
        // constraints set earlier.
        set.clone(this);
        set.connect(ivBadge.getId(),ConstraintSet.TOP,
                getId(),ConstraintSet.TOP);
        set.connect(ivBadge.getId(),ConstraintSet.START,
                getId(),ConstraintSet.START);
        set.connect(ivBadge.getId(),ConstraintSet.END,
                getId(),ConstraintSet.END);
        set.applyTo(this);
        TextView tvTitle=new TextView(context);
        tvTitle.setId(View.generateViewId());
        ConstraintLayout.LayoutParams tvParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        tvParam.setMargins(dpToPx(getResources(),3),dpToPx(getResources(),10),dpToPx(getResources(),3),0);
        tvTitle.setLayoutParams(tvParam);
        tvTitle.setText(badge.name);
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        tvTitle.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 1);
        tvTitle.setTypeface(ResourcesCompat.getFont(context,R.font.sfpro_display_medium));
        tvTitle.setMaxLines(2);
        tvTitle.setGravity(Gravity.CENTER);
        addView(tvTitle);
        ConstraintSet tvSet = new ConstraintSet();
        tvSet.clone(this);
        // The title sits under the icon and shares its start and end, so its width is bounded by
        // the icon's width.
        tvSet.connect(tvTitle.getId(),ConstraintSet.TOP,
                ivBadge.getId(),ConstraintSet.BOTTOM);
        tvSet.connect(tvTitle.getId(),ConstraintSet.START,
                ivBadge.getId(),ConstraintSet.START);
        tvSet.connect(tvTitle.getId(),ConstraintSet.END,
                ivBadge.getId(),ConstraintSet.END);
        tvSet.applyTo(this);
         // The counter overlay is only built when the count is positive; with zero or a negative
         // count the tile has just icon and title.
         if(badge.noOfTimes > 0){
             TextView tvshadow =new TextView(context);
             tvshadow.setId(View.generateViewId());
             ConstraintLayout.LayoutParams shadowParams = new ConstraintLayout.LayoutParams(dpToPx(getResources(),33),
                     dpToPx(getResources(),33));
             tvshadow.setLayoutParams(shadowParams);
             // The 33dp shadow is added before the 25dp counter, so it is drawn underneath it.
             tvshadow.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_shadow_small, null));
             addView(tvshadow);
             TextView tvAchieved=new TextView(context);
             tvAchieved.setId(View.generateViewId());
             ConstraintLayout.LayoutParams txtParam = new ConstraintLayout.LayoutParams(dpToPx(getResources(),25),
                     dpToPx(getResources(),25));
             tvAchieved.setLayoutParams(txtParam);
             tvAchieved.setGravity(Gravity.CENTER);
             tvAchieved.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_achieved_times,null));
             tvAchieved.setText("X1");
             tvAchieved.setTextColor(getResources().getColor(R.color.color_white));
             tvAchieved.setTextSize(TypedValue.COMPLEX_UNIT_DIP,9);
             tvAchieved.setTypeface(ResourcesCompat.getFont(context,R.font.sfpro_display_medium));
             addView(tvAchieved);
             ConstraintSet set1 = new ConstraintSet();
             set1.clone(this);
             set1.connect(tvAchieved.getId(),ConstraintSet.BOTTOM,
                     ivBadge.getId(),ConstraintSet.BOTTOM);
             set1.connect(tvAchieved.getId(),ConstraintSet.END,
                     ivBadge.getId(),ConstraintSet.END);
             set1.applyTo(this);

             ConstraintSet set2 = new ConstraintSet();
             set2.clone(this);
             // Tying all four sides of the shadow to the counter centers the larger shadow on it.
             set2.connect(tvshadow.getId(),ConstraintSet.TOP,
                     tvAchieved.getId(),ConstraintSet.TOP);
             set2.connect(tvshadow.getId(),ConstraintSet.BOTTOM,
                     tvAchieved.getId(),ConstraintSet.BOTTOM);
             set2.connect(tvshadow.getId(),ConstraintSet.START,
                     tvAchieved.getId(),ConstraintSet.START);
             set2.connect(tvshadow.getId(),ConstraintSet.END,
                     tvAchieved.getId(),ConstraintSet.END);
             set2.applyTo(this);
             // Shows the count with an X prefix, e.g. noOfTimes 3 gives X3.
             tvAchieved.setText("X" + badge.noOfTimes);
         }
        // Both branches load badge.icon the same way; only the colour filter and title colour
        // differ.
        if (badge.achieved) {
            Glide.with(BadgeView.this).load(badge.icon).apply(new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(ivBadge);
            tvTitle.setTextColor(getResources().getColor(R.color.text_color));
        } else {
            Glide.with(BadgeView.this).load(badge.icon).apply(new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(ivBadge);
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns the image gray; each tile is built once for one badge, so no
            // branch has to clear the filter.
            matrix.setSaturation(0);
            ivBadge.setColorFilter(new ColorMatrixColorFilter(matrix));
            tvTitle.setTextColor(getResources().getColor(R.color.text_color_gray));
        }
    }
    /**
     * Converts dp to pixels with the screen density and truncates, e.g. 41dp at density 2.625 is
     * 107.625, returned as 107.
     */
    public static int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics());
    }
    /**
     * Wraps this view and the listener in a BadgeClickListener set as the tile's click listener;
     * LevelManager.createBadgeView calls it when a shared listener exists.
     */
    public void setBadgeClickListener(final LevelManager.OnBadgeClickListener listener){
        setOnClickListener(new BadgeClickListener(this, listener));
    }
}
