/*
 * Robolectric tests of the start screen. They check its grid of 21 app entries in 11 columns and
 * that a tap opens the entry's store link only while a network is connected. They also check that
 * the start image opens SearchActivity and finishes the start screen, and that back opens MoreApps
 * with the same entries.
 */
package com.example.admin.rtodemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAppsTest {

    @Test
    public void startScreenShowsTheAppsAndOpensSearch() {
        ActivityController<StartApps> controller = Robolectric.buildActivity(StartApps.class).setup();
        StartApps activity = controller.get();
        GridView grid = activity.findViewById(R.id.startappgrid);
        assertEquals(21, grid.getAdapter().getCount());
        assertEquals(11, grid.getNumColumns());

        // performItemClick with a null view still reaches the grid's listener. Position 2 picks
        // the third entry of the list.
        grid.performItemClick(null, 2, 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.fa.phonedialer", view.getDataString());

        // With the network removed, the tap on entry 0 must toast and start nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        grid.performItemClick(null, 0, 0);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.iv_start).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The start screen finishes itself after opening search, so it does not stay underneath.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOpensMoreApps() {
        StartApps activity = Robolectric.buildActivity(StartApps.class).setup().get();
        activity.onBackPressed();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreApps.class.getName(), intent.getComponent().getClassName());
        MoreApps more = Robolectric.buildActivity(MoreApps.class, intent).setup().get();
        GridView grid = more.findViewById(R.id.moreappgrid);
        assertEquals(21, grid.getAdapter().getCount());
        // Position 20 is the last of the 21 entries, so this checks that MoreApps indexes the same
        // list all the way to its end.
        grid.performItemClick(null, 20, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.hvas.funnyvideos",
                shadowOf(more).getNextStartedActivity().getDataString());
    }
}
