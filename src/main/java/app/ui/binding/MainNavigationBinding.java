/*
 * Gathers the main navigation views: a DrawerLayout root, a bottom navigation bar, a ViewPager2
 * and a nested binding for the navigation content. All are fixed at construction, and getRoot
 * returns the drawer root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class MainNavigationBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerContent;

  /**
   * A nested binding rather than a view; its own getRoot gives the included layout, and its child
   * views are reached through it.
   */
  @NonNull
  public final NavigationContentBinding navigationContent;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * rootView and drawerContent are both DrawerLayout arguments, so only their position tells them
   * apart.
   */
  public MainNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerContent,
      @NonNull NavigationContentBinding navigationContent, @NonNull NavigationView navigationView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawerContent = drawerContent;
    this.navigationContent = navigationContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
