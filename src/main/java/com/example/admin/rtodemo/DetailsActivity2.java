/*
 * Shows one saved vehicle record that HistoryActivity passes in as Intent string extras, with no
 * network or database access; the back arrow finishes the activity.
 */
package com.example.admin.rtodemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailsActivity2 extends AppCompatActivity {
    TextView txtrnumber, txtowner, txtmaker, txtfual, txtcity, txtengin_number, txtchasis_number, txtrdate, txtstae, txtvhage, txtvhclass;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details2);
        imageView = findViewById(R.id.img_left_arrow);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtrnumber = findViewById(R.id.txtrname);
        txtowner = findViewById(R.id.txtownername);
        txtmaker = findViewById(R.id.txtmodelname);
        txtfual = findViewById(R.id.txtfualtype);

        txtcity = findViewById(R.id.txtcity);
        txtengin_number = findViewById(R.id.txtEngine_number);
        txtchasis_number = findViewById(R.id.txtChasisNumber);
        txtrdate = findViewById(R.id.txtrdate);
        txtstae = findViewById(R.id.txtstate);
        txtvhage = findViewById(R.id.txtvh_age);
        txtvhclass = findViewById(R.id.txtvh_class);
        // The keys must match the ones HistoryActivity puts, including the spelling "faultype". A
        // missing extra comes back as null, and TextView shows null as empty text.
        Intent i = getIntent();
        String name = i.getStringExtra("name");
        String regi = i.getStringExtra("regi");
        String model = i.getStringExtra("model");
        String fualtype = i.getStringExtra("faultype");
        String rto = i.getStringExtra("rto");
        String enumber = i.getStringExtra("enginenumber");
        String cnumber = i.getStringExtra("cnumber");
        String vh_class = i.getStringExtra("vh_class");
        String vh_age = i.getStringExtra("vh_age");
        String rdate = i.getStringExtra("rdate");
        String state = i.getStringExtra("state");
        txtowner.setText(name);
        txtrnumber.setText(regi);
        txtmaker.setText(model);
        txtchasis_number.setText(cnumber);
        txtengin_number.setText(enumber);
        txtvhclass.setText(vh_class);
        txtvhage.setText(vh_age);
        txtfual.setText(fualtype);
        txtcity.setText(rto);
        txtrdate.setText(rdate);
        txtstae.setText(state);
    }
}
