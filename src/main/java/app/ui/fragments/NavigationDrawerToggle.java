/*
 * Links a toolbar's navigation button to a DrawerLayout through ActionBarDrawerToggle, with the
 * two string resources as the open and close content descriptions.
 */
package app.ui.fragments;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class NavigationDrawerToggle extends ActionBarDrawerToggle {
    public NavigationDrawerToggle(ReportFragment reportFragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Only delegates; the super call keeps the toggle's icon and state updates.
        super.onDrawerOpened(drawerView);
    }
}
