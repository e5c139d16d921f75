/*
 * Gathers the main navigation views: a DrawerLayout root, a bottom navigation bar, a ViewPager2
 * and a nested binding for the navigation content. All are fixed at construction, and getRoot
 * returns the drawer root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.lannera.workoutupperbody.R;

public final class MainNavigationBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding rather than a view; its own getRoot gives the included layout, and its child
   * views are reached through it.
   */
  @NonNull
  public final NavigationContentBinding navHeader;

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
    this.drawerLayout = drawerContent;
    this.navHeader = navigationContent;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.activity_main, null, false);
    return new MainNavigationBinding(root, root.findViewById(R.id.bottom_navigation), root,
        NavigationContentBinding.bind(root.findViewById(R.id.navigation_content)),
        root.findViewById(R.id.nav_view), root.findViewById(R.id.view_pager));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
