/*
 * The leaderboard rows under a toolbar whose navigation button opens the host's drawer, like the
 * main screen's other pages.
 */
package com.lannera.workoutupperbody.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

import app.ui.base.BaseFragment;
import app.ui.fragments.LeaderboardAdapter;
import app.ui.fragments.LeaderboardDrawerToggle;
import model.items.ItemStore;

public class LeaderboardFragment extends BaseFragment {
    /**
     * Kept only so onDestroyView can detach the toggle from the drawer, which belongs to the
     * activity and outlives this fragment's view.
     */
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_leaderboard_list, container, false);
        RecyclerView list = contentView.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new LeaderboardAdapter(ItemStore.items));
        // The drawer is looked up in the host activity, not in contentView, and requireActivity
        // throws if the fragment is not attached.
        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new LeaderboardDrawerToggle(this, requireActivity(), drawerLayout, contentView.findViewById(R.id.toolBar),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registered as a drawer listener so the toolbar's navigation icon follows the drawer as
        // it opens and closes.
        drawerLayout.addDrawerListener(toggle);
        this.drawerLayout = drawerLayout;
        drawerToggle = toggle;
        // Called after registration so the icon matches whether the drawer is already open.
        toggle.syncState();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Removing the toggle keeps the activity's drawer from calling into a toggle bound to the
        // destroyed toolbar; the null check covers a view whose creation never reached the field
        // assignments.
        if (drawerLayout != null) drawerLayout.removeDrawerListener(drawerToggle);
        drawerLayout = null;
        drawerToggle = null;
        super.onDestroyView();
    }
}
