/*
 * Robolectric tests of the history screen. Records go straight into the table through
 * Sqlite.insertdata, and history is opened by tapping the search screen's history image. The tests
 * then check the list rows, the detail screen a row opens, the long-press delete dialog and the
 * empty state. emptyHistoryShowsTheNoDataIcon saves nothing and expects no rows, so the tests rely
 * on each run starting with an empty table.
 */
package com.example.admin.rtodemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.rtodemo.Database.Sqlite;
import com.example.admin.rtodemo.Model.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** Saves a record as a lookup does. */
    static long save(String number, String owner, String model) {
        Model record = new Model();
        record.setRegn_number(number);
        record.setOwner_name(owner);
        record.setMaker_model(model);
        record.setFual_type("PETROL");
        record.setRto("PUNE");
        // Engine and chassis numbers are built from the registration, so GJ01KX0007 gives
        // "E-GJ01KX0007" and "C-GJ01KX0007", as listsOpensAndDeletesSavedLookups expects.
        record.setEngine_number("E-" + number);
        record.setChasis_Number("C-" + number);
        record.setRdate("01-Jan-2020");
        record.setState("Maharashtra");
        record.setVh_age("6 years");
        record.setVh_class("Motor Car(LMV)");
        record.setFitupto("31-Dec-2034");
        // Returns insertdata's result, which sameNumberIsKeptOnce expects to be -1 when that
        // registration number is already stored.
        return new Sqlite(RuntimeEnvironment.getApplication()).insertdata(record);
    }

    /** Opens history from the search screen's history image. */
    static HistoryActivity openHistory() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.Image_result).performClick();
        // The intent queued by the click is replayed into a new HistoryActivity, so whatever the
        // search screen puts in it reaches the history screen.
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void deleteRow(HistoryActivity history, int position) {
        ListView list = history.findViewById(R.id.recycleView);
        // A long press opens a list dialog whose first item must read "Delete". Choosing it brings
        // up a confirmation dialog, and the positive button confirms the delete.
        list.getChildAt(position).performLongClick();
        android.app.AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete", menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the delete before the caller checks the
        // list and the table.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsOpensAndDeletesSavedLookups() {
        save("MH12AB1234", "RAHUL SHARMA", "MARUTI SUZUKI SWIFT VDI");
        save("GJ01KX0007", "PRIYA PATEL", "HONDA ACTIVA 5G");
        HistoryActivity history = openHistory();
        ListView list = history.findViewById(R.id.recycleView);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getChildAt(0);
        // GJ01KX0007 was saved second but sits at position 0, so the list shows the latest save
        // first.
        assertEquals("PRIYA PATEL", text(first, R.id.tv_name));
        assertEquals("GJ01KX0007", text(first, R.id.tv_rg_number));
        assertEquals("HONDA ACTIVA 5G", text(first, R.id.tv_model));

        // Clicking row 0 opens DetailsActivity2 for that record. Its eleven views are checked in
        // LookupTest.FIELDS order.
        list.performItemClick(first, 0, 0);
        Intent intent = shadowOf(history).getNextStartedActivity();
        DetailsActivity2 record = Robolectric.buildActivity(DetailsActivity2.class, intent).setup().get();
        String[] expected = {"GJ01KX0007", "PRIYA PATEL", "HONDA ACTIVA 5G", "PETROL", "PUNE", "E-GJ01KX0007",
                "C-GJ01KX0007", "01-Jan-2020", "Maharashtra", "6 years", "Motor Car(LMV)"};
        for (int i = 0; i < LookupTest.FIELDS.length; i++) {
            assertEquals(expected[i], ((TextView) record.findViewById(LookupTest.FIELDS[i])).getText().toString());
        }

        deleteRow(history, 0);
        assertEquals("Record Delete Successfully.. ", ShadowToast.getTextOfLatestToast());
        // After the first delete, the adapter and the table each hold only the older record.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("RAHUL SHARMA", text(list.getChildAt(0), R.id.tv_name));
        assertEquals(1, new Sqlite(history).displayData().size());

        deleteRow(history, 0);
        assertEquals(0, new Sqlite(history).displayData().size());
        // Deleting the last row hides the list and shows the no-data icon in its place.
        assertEquals(View.VISIBLE, history.findViewById(R.id.nodataitemicon).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void emptyHistoryShowsTheNoDataIcon() {
        HistoryActivity history = openHistory();
        assertEquals(View.VISIBLE, history.findViewById(R.id.nodataitemicon).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.recycleView).getVisibility());
    }

    @Test
    public void sameNumberIsKeptOnce() {
        save("MH12AB1234", "RAHUL SHARMA", "MARUTI SUZUKI SWIFT VDI");
        assertEquals(-1, save("MH12AB1234", "RAHUL SHARMA", "MARUTI SUZUKI SWIFT VDI"));
        assertEquals(1, new Sqlite(RuntimeEnvironment.getApplication()).displayData().size());
    }
}
