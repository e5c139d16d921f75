/*
 * Small static helpers for views, text, bundles and preferences: inflating a row into its parent,
 * tinting views, images and text with a colour resource, building strings, interpolating a value
 * and writing one preference value with apply().
 */
package common.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

public class LayoutUtils {

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    /**
     * Tints the view's background with the colour resource.
     */
    public static void setViewTint(Context context, int colorRes, View view) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setTextTint(Context context, int colorRes, TextView view) {
        setTextColor(context, colorRes, view);
    }

    /**
     * Tints the image of an ImageView with the colour resource.
     */
    public static void applyColor(Fragment owner, int colorRes, ImageView view) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(owner.requireContext(), colorRes)));
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    /**
     * The value at fraction t of the way from from to to, offset by start: (to - from) * t + start.
     */
    public static float interpolate(float to, float from, float t, float start) {
        return (to - from) * t + start;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
