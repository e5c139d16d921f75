/*
 * Rebuilds the pager's page list every time the observed value changes. onChanged takes the
 * adapter's own items list from the owning TrainingFragment, clears it, builds a fresh list of
 * PageItem entries, and refills it with addAll before calling adapter.reload(). The fragment and
 * this observer therefore share one list object. In every entry, the first PageItem argument is 1
 * for fragments, 2 for the TabView and the challenge card, and 0 for the GuideAction.
 */
package app.ui.fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import app.config.SettingsRepository;
import app.data.model.GuideAction;
import app.data.model.PageItem;
import app.ui.bindings.GroupChallengeView;
import app.ui.views.TabView;
import common.util.AppUtils;

public final class TabsObserver implements Observer {
    public final TrainingFragment fragment;

    public TabsObserver(TrainingFragment trainingFragment) {
        this.fragment = trainingFragment;
    }

    @Override
    public final void onChanged(Object speakAtStart) {
        TrainingFragment trainingFragment = this.fragment;
        Boolean enabled = (Boolean) speakAtStart;
        // Nothing happens while the adapter is null. A fragment that is not added returns before
        // the clear, so its current pages stay as they are.
        if (trainingFragment.adapter != null) {
            if (!trainingFragment.isAdded()) {
                return;
            }
            // The list is emptied here and refilled only at the end, so anyone holding the items
            // reference sees the same object with new contents.
            trainingFragment.adapter.items.clear();
            ArrayList items = trainingFragment.adapter.items;
            ArrayList pages = new ArrayList();
            TotalFragment totalFragment = new TotalFragment();
            totalFragment.setArguments(new Bundle());
            // The TotalFragment page is always first, the 28-day challenge card second.
            pages.add(new PageItem(1, totalFragment));
            pages.add(new PageItem(2, new GroupChallengeView(trainingFragment.getContext())));
            // With the settings flag on, TabView comes next and then the favorite or upgrade
            // page; with it off, those two swap. Example with the flag on, no premium and
            // shopping on: Total, challenge, TabView, Upgrade, Shopping.
            if (SettingsRepository.getInstance(trainingFragment.getContext()).isEnabled()) {
                Context context = trainingFragment.getContext();
                TabView tabView = new TabView(context);
                pages.add(new PageItem(2, tabView));
                // Premium users get a GuideAction labelled with the favorite string; everyone else
                // gets an UpgradeFragment page in that slot.
                if (AppUtils.isPremium(trainingFragment.requireContext())) {
                    pages.add(new PageItem(0, new GuideAction(1, trainingFragment.getResources().getString(R.string.favorite), null)));
                } else {
                    Fragment upgradeFragment = new UpgradeFragment();
                    upgradeFragment.setArguments(new Bundle());
                    pages.add(new PageItem(1, upgradeFragment));
                }
            } else {
                if (AppUtils.isPremium(trainingFragment.requireContext())) {
                    pages.add(new PageItem(0, new GuideAction(1, trainingFragment.getResources().getString(R.string.favorite), null)));
                } else {
                    Fragment upgradeFragment2 = new UpgradeFragment();
                    upgradeFragment2.setArguments(new Bundle());
                    pages.add(new PageItem(1, upgradeFragment2));
                }
                Context context = trainingFragment.getContext();
                TabView tabView = new TabView(context);
                pages.add(new PageItem(2, tabView));
            }
            // The shopping page is appended last, and only when this remote config call with the
            // enabled_shopping key returns true.
            if (FirebaseRemoteConfig.getInstance().getBoolean("enabled_shopping")) {
                ShoppingFragment shoppingFragment = new ShoppingFragment();
                shoppingFragment.setArguments(new Bundle());
                pages.add(new PageItem(1, shoppingFragment));
            }
            items.addAll(pages);
            trainingFragment.adapter.reload();
        }
    }
}
