/*
 * Lets a scrollable child inside a ViewPager2 keep drags along the pager's axis until the child
 * can scroll no further that way. On each intercepted touch it finds the nearest ViewPager2
 * ancestor and its own first child, both cached in fields, then uses canChildScroll to decide
 * whether ancestors may intercept. It never intercepts on its own account: the return value is
 * always FrameLayout's, and only requestDisallowInterceptTouchEvent calls change who gets the
 * gesture.
 */
package com.lannera.workoutupperbody.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {

    public int touchSlop = 0;
    public float initialX = 0f;
    public float initialY = 0f;
    @Nullable
    public ViewPager2 parentViewPager;
    @Nullable
    public View child;

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    /**
     * Whether the child can scroll along the given orientation.
     *
     * @param orientation will be a constant from {@link ViewPager2#ORIENTATION_HORIZONTAL}
     *                    or {@link ViewPager2#ORIENTATION_VERTICAL}
     * @param sign        its negated integer value is the direction checked on the child
     */
    public final boolean canChildScroll(int orientation, Float sign) {
        // Negating turns a finger delta into a content direction: a sign of -60f checks direction
        // 60. Orientations other than 0 or 1, or a missing child, give false.
        int _sign = -sign.intValue();
        switch (orientation) {
            case 0:
                return getChild() != null && getChild().canScrollHorizontally(_sign);
            case 1:
                return getChild() != null && getChild().canScrollVertically(_sign);
        }
        return false;
    }

    public View getChild() {
        // The first child found is cached; with no children nothing is stored, so the lookup
        // repeats on the next call.
        if (child == null) {
            if (getChildCount() > 0) {
                child = getChildAt(0);
            } else {
                child = null;
            }
        }
        return child;
    }

    @Nullable
    public ViewPager2 getParentViewPager() {
        if (parentViewPager == null) {
            ViewParent v = getParent();
            // Climbs ancestors until a ViewPager2 or the top; if none is found the field stays
            // null and the walk repeats on later calls.
            while (v != null && !(v instanceof ViewPager2)) {
                v = v.getParent();
            }
            parentViewPager = (ViewPager2) v;
        }
        return parentViewPager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getParentViewPager() != null) {
            // Get the original orientation of ViewPager2
            int orientation = getParentViewPager().getOrientation();
            // Only handle the event if the child can scroll in the direction ViewPager2 scrolls
            if (canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    initialX = ev.getX();
                    initialY = ev.getY();
                    // Claims the gesture at ACTION_DOWN so the pager cannot take it before the
                    // drag direction is known.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = ev.getX() - initialX;
                    float dy = ev.getY() - initialY;
                    boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

                    // Get touch direction
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

                    // While both scaled values stay within the slop nothing changes and the
                    // ACTION_DOWN request stays in force.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // True when the drag runs across the pager's axis, as in the 20 versus 30
                        // case, and the parent may then intercept; otherwise the child keeps the
                        // drag only while it can still move that way.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            if (canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
