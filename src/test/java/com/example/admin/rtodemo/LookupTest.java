/*
 * Robolectric tests of a whole vehicle lookup. Before each test, RcStatusServer starts on a free
 * loopback port, its URL goes into the rcstatus.url system property, and AsyncTask work is held on
 * a PausedExecutorService. The test therefore decides when the background request and its UI
 * callbacks run. A search on SearchActivity yields the intent for DetailsActivity, lookup builds
 * that activity, and finishLookup drains the executor and then the main looper. The screen and the
 * Sqlite history are checked afterwards.
 */
package com.example.admin.rtodemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.admin.rtodemo.Database.Sqlite;
import com.example.admin.rtodemo.Model.Model;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.ArrayList;

import rcstatus.RcStatusServer;

@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    /**
     * The eleven record views, in the order of the expected arrays here and in HistoryTest.
     */
    static final int[] FIELDS = {R.id.txtrname, R.id.txtownername, R.id.txtmodelname, R.id.txtfualtype, R.id.txtcity,
            R.id.txtEngine_number, R.id.txtChasisNumber, R.id.txtrdate, R.id.txtstate, R.id.txtvh_age, R.id.txtvh_class};
    HttpServer server;
    /**
     * JUnit makes a new instance for each test, so each test gets its own paused queue.
     */
    PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void startService() throws IOException {
        // Port 0 lets the system pick a free port. The data path is relative, so the tests must
        // run from the project directory.
        server = RcStatusServer.start(0, Paths.get("stubs/rcstatus/vehicles.txt"));
        System.setProperty("rcstatus.url", "http://127.0.0.1:" + server.getAddress().getPort() + RcStatusServer.PATH);
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void stopService() {
        server.stop(0);
        // Clearing the property keeps one test's server URL from leaking into the next test.
        System.clearProperty("rcstatus.url");
    }

    /** Types the three fields in focus order and taps search; returns the intent it started, if any. */
    Intent search(String first, String second, String third) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // editText is the first field, editText2 the second and editText1 the third, the focus
        // order that knownVehicleShowsItsFieldsAndIsSaved checks.
        SearchActivity.editText.setText(first);
        SearchActivity.editText2.setText(second);
        SearchActivity.editText1.setText(third);
        search.findViewById(R.id.btnsearch).performClick();
        return shadowOf(search).getNextStartedActivity();
    }

    void finishLookup() {
        // The background request must finish first, because its results are posted to the main
        // looper, and idling before that would find nothing to run.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    DetailsActivity lookup(Intent intent) {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        finishLookup();
        return details;
    }

    @Test
    public void knownVehicleShowsItsFieldsAndIsSaved() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchActivity.editText.setText("mh12");
        // Entering four characters in the first field moves focus to the second one.
        assertTrue(SearchActivity.editText2.isFocused());
        SearchActivity.editText2.setText("ab");
        assertTrue(SearchActivity.editText1.isFocused());
        SearchActivity.editText1.setText("1234");
        search.findViewById(R.id.btnsearch).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());

        DetailsActivity details = lookup(intent);
        assertEquals(View.VISIBLE, details.findViewById(R.id.resultisok).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_null).getVisibility());
        // The values come from the vehicles.txt line for MH12AB1234. The server matches reg1 +
        // reg2 with equalsIgnoreCase and sends back the file's own text, so the lower-case input
        // still shows "MH12AB1234".
        String[] expected = {"MH12AB1234", "RAHUL SHARMA", "MARUTI SUZUKI SWIFT VDI", "DIESEL", "PUNE", "D13A1234567",
                "MA3FJEB1S00123456", "15-Mar-2015", "Maharashtra", "11 years 9 months", "Motor Car(LMV)"};
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(expected[i], ((TextView) details.findViewById(FIELDS[i])).getText().toString());
        }
        ArrayList<Model> saved = new Sqlite(details).displayData();
        assertEquals(1, saved.size());
        assertEquals("MH12AB1234", saved.get(0).getRegn_number());
        assertEquals("RAHUL SHARMA", saved.get(0).getOwner_name());
    }

    @Test
    public void unknownVehicleShowsTheNoDataPanel() {
        // No line matches ZZ99ZZ0000, so the server answers NOT FOUND. The test expects the
        // no-data panel, no retry button and nothing saved.
        DetailsActivity details = lookup(search("ZZ99", "ZZ", "0000"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_null).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.resultisok).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btn_retry).getVisibility());
        assertEquals(0, new Sqlite(details).displayData().size());
    }

    @Test
    public void serverDownAfterASuccessOffersRetry() throws IOException {
        lookup(search("DL3C", "AB", "5678"));
        int port = server.getAddress().getPort();
        // The port is kept because rcstatus.url still names it, so the restarted server must
        // listen on the same port.
        server.stop(0);

        DetailsActivity details = lookup(search("GJ01", "KX", "0007"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // With no server listening, the request fails instead of returning NOT FOUND. That gives
        // the unavailable alert and the retry button, not the no-data panel.
        assertEquals("Server is Temporary unavailable please try after some time", shadowOf(alert).getMessage().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_retry).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.resultisok).getVisibility());

        server = RcStatusServer.start(port, Paths.get("stubs/rcstatus/vehicles.txt"));
        details.findViewById(R.id.btn_retry).performClick();
        // The retry queues a new background task, so the executor and the looper must be drained
        // again.
        finishLookup();
        assertEquals(View.VISIBLE, details.findViewById(R.id.resultisok).getVisibility());
        assertEquals("PRIYA PATEL", ((TextView) details.findViewById(R.id.txtownername)).getText().toString());
    }

    @Test
    public void searchScreenWarnsOfflineAsksForEmptyFieldsAndGoesBack() {
        // With no active network, the app's network checks fail, and the search screen already
        // toasts "No Internet" during setup.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        SearchActivity.editText.setText("MH12");
        // The middle field is left empty, which is enough to block the search with a toast and
        // start no activity.
        SearchActivity.editText1.setText("1234");
        search.findViewById(R.id.btnsearch).performClick();
        assertEquals("Please Enter Vehicle Number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        search.onBackPressed();
        assertEquals(StartApps.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
