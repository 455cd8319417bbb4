/*
 * Lists the vehicle records stored by Sqlite and lets the user open or delete them. onCreate loads
 * every row into user_detail, binds it to an Adapter2-backed ListView and shows an empty-state
 * image when there are none. Tapping a row opens DetailsActivity2 with that record's fields as
 * extras. A long press opens a Delete context menu; after confirmation the row is removed from the
 * database and from the list. A banner ad loads only when the network is available.
 */
package com.example.admin.rtodemo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.admin.rtodemo.Adapter.Adapter2;
import com.example.admin.rtodemo.Database.Sqlite;
import com.example.admin.rtodemo.Helper.NetworkManager;
import com.example.admin.rtodemo.Model.Model;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {

    FrameLayout adBar;
    ListView listView;
    TextView tv_name, txtregistarion, txtmodel;
    /**
     * Backs both the adapter and the click handlers, whose list positions index straight into it,
     * so a removal must update this list and then notify the adapter.
     */
    ArrayList<Model> user_detail = new ArrayList<>();
    Sqlite sqlite;
    Adapter2 adapter2;
    ImageView nullImageview,imageView;
    HistoryActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        adBar = findViewById(R.id.adBar);
        if (BannerAndFullAD.isNetworkAvailable(getApplicationContext()))
            BannerAndFullAD.LoadBannerAd(adBar,getApplicationContext());
        NetworkManager.isInternetConnected(this);
        nullImageview = findViewById(R.id.nodataitemicon);
        imageView = findViewById(R.id.img_left_arrow);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView= findViewById(R.id.recycleView);
        // Without this registration a long press would not call onCreateContextMenu.
        registerForContextMenu(listView);
        activity=this;
        // Reads all stored rows through a short-lived helper; the sqlite field set in findViews is
        // the one later used for deletes.
        user_detail = new Sqlite(getApplicationContext()).displayData();
        if (user_detail.isEmpty()){
            nullImageview.setVisibility(View.VISIBLE);
        }
        findViews();
        initViews();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each extra key must match what DetailsActivity2 reads.
                Intent itemClick = new Intent(HistoryActivity.this, DetailsActivity2.class);

                itemClick.putExtra("name", user_detail.get(position).getOwner_name());
                itemClick.putExtra("regi", user_detail.get(position).getRegn_number());
                itemClick.putExtra("model", user_detail.get(position).getMaker_model());
                itemClick.putExtra("faultype", user_detail.get(position).getFual_type());
                itemClick.putExtra("rto", user_detail.get(position).getRto());
                itemClick.putExtra("enginenumber", user_detail.get(position).getEngine_number());
                itemClick.putExtra("cnumber", user_detail.get(position).getChasis_Number());
                itemClick.putExtra("vh_class", user_detail.get(position).getVh_class());
                itemClick.putExtra("vh_age", user_detail.get(position).getVh_age());
                itemClick.putExtra("rdate", user_detail.get(position).getRdate());
                itemClick.putExtra("state", user_detail.get(position).getState());
                startActivity(itemClick);
            }
        });
    }
    private void findViews() {
        sqlite = new Sqlite(this);
        tv_name = findViewById(R.id.tv_name);
        txtregistarion = findViewById(R.id.tv_rg_number);
        txtmodel = findViewById(R.id.tv_model);
    }
    private void initViews() {
        // The adapter's own click callback does nothing; taps are handled by the ListView listener
        // set in onCreate.
        adapter2 = new Adapter2(activity, user_detail, new Adapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

            }
        });
        listView.setAdapter(adapter2);
        // Exactly one of the list and the empty image is visible at a time.
        if (user_detail.isEmpty()){
            listView.setVisibility(View.GONE);
            nullImageview.setVisibility(View.VISIBLE);
        }else {
            listView.setVisibility(View.VISIBLE);
            nullImageview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // onContextItemSelected matches this title by string equality, so the two strings must
        // agree.
        menu.add("Delete");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position and model are captured before the dialog opens, so "Yes" deletes the row
        // that was long-pressed, even though the choice is made later.
        final int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        final Model model = user_detail.get(position);
        if (item.getTitle().equals("Delete")) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Delete?");
            alert.setMessage("Are you sure want to delete?");
            alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Deletes by the record's database id, then removes the same position from the
                    // in-memory list.
                    sqlite.deletedata(model.getId());
                    user_detail.remove(position);
                    // Removing the last row hides the list and shows the empty image.
                    if (user_detail.size() == 0) {
                        nullImageview.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        nullImageview.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        adapter2.notifyDataSetChanged();
                        registerForContextMenu(listView);
                    }
                    Toast.makeText(HistoryActivity.this, "Record Delete Successfully.. ", Toast.LENGTH_SHORT).show();
                }
            });
            alert.setNegativeButton("No", null);
            alert.show();
        }

        // Returns the result of the superclass method whether or not the item was Delete.
        return super.onContextItemSelected(item);
    }
}
