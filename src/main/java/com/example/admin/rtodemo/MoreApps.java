/*
 * Shows the shared StartApps.data list in a grid through MoreAppAdapter. A tap first runs
 * NetworkManager.isInternetConnected, which shows its own "No Internet" toast when offline, and
 * only when a network is connected opens the entry's getTxt() string as an ACTION_VIEW link.
 */
package com.example.admin.rtodemo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.example.admin.rtodemo.Helper.NetworkManager;

/**
 * Opened by back on the start screen: the same app list, StartApps.data, in a grid; a tap opens
 * that app's store link.
 */
public class MoreApps extends AppCompatActivity {
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapps);
        grid = findViewById(R.id.moreappgrid);
        // The adapter and the click handler read the same static list, so grid position n is entry
        // n.
        grid.setAdapter(new MoreAppAdapter(this, StartApps.data));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When offline the toast is the only result of the tap.
                if (NetworkManager.isInternetConnected(MoreApps.this)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StartApps.data.get(position).getTxt())));
                }
            }
        });
    }
}
