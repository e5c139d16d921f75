/*
 * Gives typed access to the pieces of a card: a title, subtitle and button at the top, a content
 * area of text views and an image, and a thumbnail row with more text. Every reference is fixed at
 * construction and never reassigned, so the binding stays tied to the single inflated card it was
 * built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Summary card layout */
public final class SummaryCardBinding implements ViewBinding {
    /**
     * This CardView is what getRoot returns, and every other field lives somewhere beneath it.
     */
    @NonNull public final CardView root;
    @NonNull public final AppCompatTextView title;
    @NonNull public final AppCompatButton button;
    @NonNull public final AppCompatTextView subtitle;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final AppCompatTextView text;
    @NonNull public final AppCompatTextView text2;
    @NonNull public final ImageView image2;
    @NonNull public final AppCompatTextView text3;
    @NonNull public final AppCompatTextView text4;
    /**
     * Unlike the other fields, thumbnailLayout and contentLayout are kept as containers, so their
     * children can be reached or changed as a group.
     */
    @NonNull public final LinearLayout thumbnailLayout;
    @NonNull public final AppCompatTextView text5;
    @NonNull public final AppCompatTextView text6;
    @NonNull public final AppCompatTextView text7;

    /**
     * constraintLayout and scroll are taken in but dropped, and only their children are kept, so
     * changes to those two containers themselves must go through root.
     */
    public SummaryCardBinding(@NonNull CardView root, @NonNull AppCompatTextView title,
                              @NonNull AppCompatButton button, @NonNull ConstraintLayout constraintLayout,
                              @NonNull AppCompatTextView subtitle, @NonNull LinearLayout contentLayout,
                              @NonNull AppCompatTextView text, @NonNull AppCompatTextView text2,
                              @NonNull ScrollView scroll, @NonNull ImageView image2,
                              @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
                              @NonNull LinearLayout thumbnailLayout, @NonNull AppCompatTextView text5,
                              @NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7) {
        this.root = root; this.title = title; this.button = button; this.subtitle = subtitle;
        this.contentLayout = contentLayout; this.text = text; this.text2 = text2; this.image2 = image2;
        this.text3 = text3; this.text4 = text4; this.thumbnailLayout = thumbnailLayout;
        this.text5 = text5; this.text6 = text6; this.text7 = text7;
    }

    @NonNull @Override public View getRoot() { return root; }
}
