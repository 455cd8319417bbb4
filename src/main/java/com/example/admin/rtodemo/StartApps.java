/*
 * Shows a full-screen start page with a start button and a grid of app tiles. onCreate fills the
 * shared static data list, hands it to a MoreAppAdapter on the grid, and sizes the grid to two
 * rows. Tapping a tile opens the string stored for it through a view intent, but only after
 * isonline reports a connected network. The start button opens SearchActivity and closes this
 * screen, and back opens MoreApps.
 */
package com.example.admin.rtodemo;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class StartApps extends AppCompatActivity {
    ImageView iv_start, iv_pp;
    /**
     * Public and static, so the list built here is reachable from other classes. fill_with_data
     * reassigns it on each onCreate.
     */
    public static List<Data> data;
    GridView grid;
    MoreAppAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, which is why these calls
        // come first. The fullscreen flag hides the status bar for this window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startapp);

        iv_start = findViewById(R.id.iv_start);

        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SearchActivity.class);
                startActivity(i);
                // finish takes this screen off the back stack, so pressing back in SearchActivity
                // does not return here through the stack. SearchActivity starts a new StartApps
                // instead.
                finish();

            }
        });


        data = fill_with_data();
        grid = findViewById(R.id.startappgrid);
        adapter = new MoreAppAdapter(this, data);
        grid.setAdapter(adapter);

        int size = data.size();
        // Half the item count, rounded up, gives two rows. With 21 items, ceil(10.5) is 11
        // columns, so 11 tiles sit on the first row and 10 on the second. An empty list gives
        // zero.
        int numberColumn = (int) Math.ceil(size / 2.0);
        grid.setNumColumns(numberColumn);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Connectivity is checked at tap time rather than once at startup, so a tile works
                // as soon as a network returns.
                if (isonline()) {


                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // position indexes the same list the adapter shows, so the opened string
                    // belongs to the tapped tile. The string is parsed as a URI and handed to
                    // whatever handles ACTION_VIEW.
                    i.setData(Uri.parse(data.get(position).getTxt()));
                    startActivity(i);

                } else {
                    Toast.makeText(StartApps.this, "No Internet", Toast.LENGTH_SHORT).show();

                }

            }
        });


    }

    public List<Data> fill_with_data() {
        // Builds a new list on each call and stores it in the static field as well as returning
        // it, so the caller's assignment and this one refer to the same list.
        data = new ArrayList<Data>();

        // Each entry pairs a drawable with the string opened on tap. The order here is the grid
        // order, and adding or removing entries changes the column count computed in onCreate.
        data.add(new Data(R.drawable.app1, "https://play.google.com/store/apps/details?id=com.j2interact.videoplayer"));
        data.add(new Data(R.drawable.app2, "https://play.google.com/store/apps/details?id=com.fusion.fullscreencallerid"));
        data.add(new Data(R.drawable.app3, "https://play.google.com/store/apps/details?id=com.fa.phonedialer"));
        data.add(new Data(R.drawable.app4, "https://play.google.com/store/apps/details?id=com.fusion.icallscreen"));
        data.add(new Data(R.drawable.app5, "https://play.google.com/store/apps/details?id=com.fusion.digitalcallerscreen"));
        data.add(new Data(R.drawable.app6, "https://play.google.com/store/apps/details?id=com.fa.phonedialercontact"));
        data.add(new Data(R.drawable.app7, "https://play.google.com/store/apps/details?id=com.fusioninc.filemanger"));
        data.add(new Data(R.drawable.app8, "https://play.google.com/store/apps/details?id=com.fusioninc.asusfilemanger"));
        data.add(new Data(R.drawable.app9, "https://play.google.com/store/apps/details?id=com.cpe.photodialer"));
        data.add(new Data(R.drawable.app10, "https://play.google.com/store/apps/details?id=com.hvas.videostatus"));
        data.add(new Data(R.drawable.app11, "https://play.google.com/store/apps/details?id=com.hvas.motivationvideos"));
        data.add(new Data(R.drawable.app12, "https://play.google.com/store/apps/details?id=com.hvas.callerscreenthemeoseleven"));
        data.add(new Data(R.drawable.app13, "https://play.google.com/store/apps/details?id=com.hvas.lovedialer"));
        data.add(new Data(R.drawable.app14, "https://play.google.com/store/apps/details?id=com.hvas.successvideos"));
        data.add(new Data(R.drawable.app15, "https://play.google.com/store/apps/details?id=com.hvas.xfbvideodownloader"));
        data.add(new Data(R.drawable.app16, "https://play.google.com/store/apps/details?id=com.hvas.lovevideos"));
        data.add(new Data(R.drawable.app17, "https://play.google.com/store/apps/details?id=com.hvas.lolvideos"));
        data.add(new Data(R.drawable.app18, "https://play.google.com/store/apps/details?id=com.hvas.funnyfailedvideos"));
        data.add(new Data(R.drawable.app19, "https://play.google.com/store/apps/details?id=com.hvas.idialerthemedark"));
        data.add(new Data(R.drawable.app20, "https://play.google.com/store/apps/details?id=com.hvas.kidsvideos"));
        data.add(new Data(R.drawable.app21, "https://play.google.com/store/apps/details?id=com.hvas.funnyvideos"));

        return data;

    }

    private boolean isonline() {
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // first. Each of the three calls queries the manager again.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        if (conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and MoreApps is then started in its place.
        super.onBackPressed();
        Intent intent = new Intent(this, MoreApps.class);
        startActivity(intent);
        finish();
    }
}
