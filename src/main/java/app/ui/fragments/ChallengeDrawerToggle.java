/*
 * Connects the toolbar's navigation button to a drawer layout by passing the activity, drawer,
 * toolbar and the open and close content-description resources to ActionBarDrawerToggle. The
 * fragment argument is not stored, and opening the drawer runs only the base behavior.
 */
package app.ui.fragments;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ChallengeDrawerToggle extends ActionBarDrawerToggle {

    public ChallengeDrawerToggle(ProfileFragment2 fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }
}
