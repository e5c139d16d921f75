/*
 * Drawer toggle that TrainingFragment uses to link the activity's DrawerLayout with the fragment's
 * toolbar; it adds no behaviour of its own, because onDrawerOpened only calls the
 * ActionBarDrawerToggle version.
 */
package app.ui.fragments;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class NavDrawerToggle extends ActionBarDrawerToggle {

    public NavDrawerToggle(TrainingFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }
}
