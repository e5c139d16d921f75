/*
 * The shop: the shop card opens the collections screen, which lists the storefront stand-in's
 * collections, each followed by its products, and the cart badge shows the cart's count.
 */
package com.lannera.workoutupperbody.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.domain.view.collections.CollectionListActivity;
import com.lannera.workoutupperbody.domain.view.widget.image.ShopifyDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseActivity;
import app.ui.fragments.ShoppingFragment;
import common.fitness.app.domain.cart.CartStoreImpl;

/**
 * Opens the shop from ShoppingFragment's btn_shopping button, checks that the started intent
 * targets CollectionListActivity, then builds that activity from the same intent. Once its list
 * has items, the RecyclerView is measured and laid out at 480 by 4000 pixels, and each row's
 * primary_text is read in order: collections sorted by title, each followed by its products. The
 * cart badge stays hidden until the shared cart store's total relay emits 2, and the test sets the
 * relay back to 0 at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Before
    public void setUp() {
        // Only the shared instances are reset here; each test builds its own host and shop
        // activities.
        PremiumTestSupport.reset();
    }

    @Test
    public void shopCardListsCollectionsAndTheirProducts() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShoppingFragment()).commitNow();
        host.findViewById(R.id.btn_shopping).performClick();
        // The shadow records the started intent without launching anything, so the shop activity
        // is built from it by hand.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CollectionListActivity.class.getName(), intent.getComponent().getClassName());

        CollectionListActivity shop = Robolectric.buildActivity(CollectionListActivity.class, intent).setup().get();
        RecyclerView list = shop.findViewById(R.id.rv_list);
        // The collections arrive asynchronously; the loop waits until the adapter has any item
        // before the list is laid out.
        PremiumTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list by hand makes it create and bind row views, so
        // getChildAt can read all twelve rows checked below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.primary_text)).getText().toString());
        }
        // Collections sorted by title, each followed by its products.
        assertEquals(List.of("Bars and weights", "Doorway pull-up bar", "Push-up handles", "Adjustable dumbbell",
                "Recovery", "Foam roller", "Exercise mat",
                "Resistance bands", "Light band", "Medium band", "Heavy band", "Tube set with handles"), titles);
        // Row 1 is the first product, "Doorway pull-up bar"; its image view must have a
        // controller, so the product image was requested.
        assertNotNull(((ShopifyDraweeView) list.getChildAt(1).findViewById(R.id.image)).getController());

        TextView count = shop.findViewById(R.id.cart_count);
        assertEquals(View.GONE, count.getVisibility());
        // The count is pushed into the shared cart store's relay, and one idle delivers it to the
        // badge on the main thread.
        CartStoreImpl.Holder.INSTANCE.totalCountRelay.accept(2);
        PremiumTestSupport.idle();
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        // The store is a process-wide holder, so the count is set back to 0 so that later tests
        // start with an empty cart.
        CartStoreImpl.Holder.INSTANCE.totalCountRelay.accept(0);
    }
}
