/*
 * Keeps references to a tab strip, a ViewPager2 page container, a button and two text views that
 * sit inside one LinearLayout. The tabs and the pager are stored side by side but not connected
 * here, so whoever uses the binding has to link them, for example with a TabLayoutMediator, before
 * tapping a tab changes the page.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppCompatButton button2;
    @NonNull public final AppCompatTextView textView2;
    @NonNull public final AppCompatTextView textView4;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    public TabPagerBinding2(@NonNull LinearLayout root, @NonNull AppCompatButton button2,
                            @NonNull TabLayout tabLayout, @NonNull AppCompatTextView textView2,
                            @NonNull AppCompatTextView textView4, @NonNull ViewPager2 viewPager) {
        this.root = root; this.button2 = button2; this.tabLayout = tabLayout;
        this.textView2 = textView2; this.textView4 = textView4; this.viewPager = viewPager;
    }

    /**
     * Returns the outer LinearLayout, which is the view to add to a parent.
     */
    @NonNull @Override public View getRoot() { return root; }
}
