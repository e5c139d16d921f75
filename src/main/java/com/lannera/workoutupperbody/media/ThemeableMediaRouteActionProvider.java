/*
 * Tints the cast button's remote indicator white each time this action provider hands out a
 * button, whether it creates a new one or returns the current one. The drawable is read from a
 * context wrapped in the app's media router theme and tinted white. It is then given the button's
 * current drawable state and set back on the same button.
 */
package com.lannera.workoutupperbody.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.R;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

public class ThemeableMediaRouteActionProvider extends MediaRouteActionProvider
{
    public ThemeableMediaRouteActionProvider(Context context)
    {
        super(context);
    }

    /**
     * Returns quietly on null, because getMediaRouteButton is nullable and passes its result
     * straight through.
     */
    private void colorWorkaroundForCastIcon(MediaRouteButton button)
    {
        if (button == null)
        {
            return;
        }

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(),
                com.lannera.workoutupperbody.R.style.Theme_MediaRouter);
        //get the styles for buttons based on current theme
        TypedArray styledAttributes = contextThemeWrapper.obtainStyledAttributes(null,
                R.styleable.MediaRouteButton,
                com.lannera.workoutupperbody.R.attr.mediaRouteButtonStyle, 0);
        //get the drawable
        Drawable routeTypeDrawable = styledAttributes.getDrawable(2);
        // The drawable has already been read, so the TypedArray can be recycled here; reading from
        // it after recycle would fail.
        styledAttributes.recycle();

        //tint the drawable white
        Context context = getContext();
        DrawableCompat.setTint(routeTypeDrawable,
                context.getResources().getColor(com.lannera.workoutupperbody.R.color.white));
        // Copies the button's current state, such as pressed or enabled, so the new drawable draws
        // correctly at once instead of in its default state.
        routeTypeDrawable.setState(button.getDrawableState());

        //set the remote indicator drawable
        button.setRemoteIndicatorDrawable(routeTypeDrawable);
    }

    @Nullable
    @Override
    public MediaRouteButton getMediaRouteButton()
    {
        // Both getMediaRouteButton and onCreateMediaRouteButton run the tint, so a button gets the
        // white icon whichever path produced it.
        MediaRouteButton button = super.getMediaRouteButton();
        colorWorkaroundForCastIcon(button);
        return button;
    }

    @Override
    public MediaRouteButton onCreateMediaRouteButton()
    {
        MediaRouteButton button = super.onCreateMediaRouteButton();
        colorWorkaroundForCastIcon(button);
        return button;
    }
}
