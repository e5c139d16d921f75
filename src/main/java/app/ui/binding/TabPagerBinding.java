/*
 * Binds a tabbed pager layout: a TabLayout, a ViewPager2, a title and a button under a
 * LinearLayout root. All are fixed at construction, and getRoot returns the root.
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

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * content is passed as a LinearLayout between button and tabLayout but is not kept as a field;
   * the order of all six arguments must match this signature.
   */
  public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
      @NonNull LinearLayout content, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView txtTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = button;
    this.tabLayout = tabLayout;
    this.title = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
