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
    @NonNull public final AppCompatButton btnNext;
    @NonNull public final AppCompatTextView description;
    @NonNull public final AppCompatTextView title;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    public TabPagerBinding2(@NonNull LinearLayout root, @NonNull AppCompatButton button2,
                            @NonNull TabLayout tabLayout, @NonNull AppCompatTextView textView2,
                            @NonNull AppCompatTextView textView4, @NonNull ViewPager2 viewPager) {
        this.root = root; this.btnNext = button2; this.tabLayout = tabLayout;
        this.description = textView2; this.title = textView4; this.viewPager = viewPager;
    }

    /**
     * Returns the outer LinearLayout, which is the view to add to a parent.
     */
    @NonNull @Override public View getRoot() { return root; }
}
