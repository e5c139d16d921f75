/*
 * Cast through the Cast stand-in, which finds no device: the training menu's cast button is the
 * white-tinted route button of ThemeableMediaRouteActionProvider, the session handler starts with
 * no session, and the music is not cast. A device in reach shows the section screen's Cast intro.
 */
package com.lannera.workoutupperbody.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.media.ThemeableMediaRouteActionProvider;
import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feedback.dialog.BackgroundMusicPlayer;
import app.feedback.dialog.CastSessionHandler;
import app.ui.base.BaseActivity;

/**
 * Checks cast support with no device found. The browse menu's route item is set up through
 * CastButtonFactory, and its ThemeableMediaRouteActionProvider creates a MediaRouteButton that has
 * a background. The session handler gets a cast context but no session, so it reports not
 * connected, and queuing the music for cast returns false. A second test builds the section detail
 * screen for section "1", reports a cast state change to it and, after the main looper runs,
 * expects the intro overlay to show cast_intro.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    BaseActivity activity;

    @Before
    public void setUp() {
        // reset clears CastContext, CastSessionHandler and BackgroundMusicPlayer instances, so
        // initCast and the music player are built afresh for this application.
        PremiumTestSupport.reset();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void castButtonShowsAndMusicStaysLocalWithoutSession() {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.getMenuInflater().inflate(R.menu.browse, menu);
        // setUpMediaRouteButton returns the route item; the cast below fails the test with a
        // ClassCastException if that item uses any other provider.
        MenuItem castItem = CastButtonFactory.setUpMediaRouteButton(activity, menu, R.id.media_route_menu_item);
        ThemeableMediaRouteActionProvider provider = (ThemeableMediaRouteActionProvider) MenuItemCompat.getActionProvider(castItem);
        View button = provider.onCreateActionView();
        assertTrue(button instanceof MediaRouteButton);
        assertNotNull(button.getBackground());

        // initCast returns the handler itself, so the same instance is then checked for a context
        // but no session.
        CastSessionHandler handler = CastSessionHandler.getInstance(activity).initCast();
        assertNotNull(handler.castContext);
        assertNull(handler.castSession);
        assertFalse(handler.isConnected());
        // loadCastQueue(true) answers false while no session exists, so the music stays local.
        assertFalse(BackgroundMusicPlayer.getInstance(activity).loadCastQueue(true));
    }

    @Test
    public void castInReachShowsTheIntroOnTheSectionScreen() {
        Intent intent = new Intent(activity, SectionDetailActivity.class).putExtra("section_id", "1");
        SectionDetailActivity detail = Robolectric.buildActivity(SectionDetailActivity.class, intent).setup().get();
        // As the Cast framework calls it when a device comes into reach (2, NOT_CONNECTED).
        detail.onCastStateChanged(2);
        // The overlay is filled by posted work, so the main looper runs before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(detail.getString(R.string.cast_intro), ((TextView) detail.introOverlay.view).getText().toString());
    }
}
