/*
 * Collects a vehicle number in three input fields and opens DetailsActivity once all three hold
 * text. onCreate sets the layout, calls the messaging and ad helpers, then initViews wires the
 * buttons and the input behaviour. Each field is upper-cased and length-limited, and filling one
 * field moves focus to the next. The fields are public static, and the intent carries no extras,
 * so the typed values are left in those fields for other classes to read.
 */
package com.example.admin.rtodemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.admin.rtodemo.Helper.NetworkManager;

public class SearchActivity extends AppCompatActivity {

    ImageView btnSearch, img_left_arrow;
    Activity activity;
    ImageView historyresult;
    @SuppressLint("StaticFieldLeak")
    public static EditText editText, editText1, editText2;
    FrameLayout adBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        MyCustomGCM.myGCM(this, "rtovifi", "RTO Vehical Information(FI)");

        adBar = findViewById(R.id.adBar);
        // Ads are loaded only when a network is available, while the click handlers below call
        // showLoadedFullAD regardless.
        if (BannerAndFullAD.isNetworkAvailable(getApplicationContext())) {
            BannerAndFullAD.loadFullAD(getApplicationContext());
            BannerAndFullAD.LoadBannerAd(adBar, getApplicationContext());
        }

        activity = SearchActivity.this;

        initViews();

    }

    private void initViews() {

        NetworkManager.isInternetConnected(this);

        historyresult = findViewById(R.id.Image_result);
        historyresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAndFullAD.showLoadedFullAD(getApplicationContext());

                startActivity(new Intent(SearchActivity.this, HistoryActivity.class));
            }
        });

        img_left_arrow = findViewById(R.id.img_left_arrow);
        img_left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSearch = findViewById(R.id.btnsearch);
        editText = findViewById(R.id.edtSearchVehical1);
        editText1 = findViewById(R.id.edtSearchVehical2);
        editText2 = findViewById(R.id.edtSearchVehical3);
        // AllCaps upper-cases typed letters, and LengthFilter caps the first and second fields at
        // four characters and the third at two.
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(4)});
        editText1.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(4)});
        editText2.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(2)});

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the first field reaches its four-character limit, focus jumps to editText2,
                // the two-character field, rather than to editText1.
                if (s.length() == 4) {
                    editText2.requestFocus();
                }
            }
        });
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When editText2 holds two characters, focus moves to editText1, so typing runs
                // editText, then editText2, then editText1.
                if (s.length() == 2) {
                    editText1.requestFocus();
                }
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen ad call comes before validation, so it runs on every tap, even
                // when a field is empty.
                BannerAndFullAD.showLoadedFullAD(getApplicationContext());

                // Only emptiness is tested. For example, "A", "1" and "B" pass, while any blank
                // field falls to the else branch.
                if (!editText.getText().toString().equals("") && !editText1.getText().toString().equals("") && !editText2.getText().toString().equals("")) {

                    Intent intent = new Intent(SearchActivity.this, DetailsActivity.class);
                    startActivity(intent);

                } else {
                    // The same message shows whichever field is empty. The first empty field,
                    // checked in the order editText, editText1, editText2, picks the branch.
                    if (editText.getText().toString().equals("")) {
                        Toast.makeText(SearchActivity.this, "Please Enter Vehicle Number", Toast.LENGTH_SHORT).show();
                    } else if (editText1.getText().toString().equals("")) {
                        Toast.makeText(SearchActivity.this, "Please Enter Vehicle Number", Toast.LENGTH_SHORT).show();
                    } else if (editText2.getText().toString().equals("")) {
                        Toast.makeText(SearchActivity.this, "Please Enter Vehicle Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super finishes this activity, and StartApps is then started in its place.
        super.onBackPressed();
        Intent intent = new Intent(this, StartApps.class);
        startActivity(intent);
    }
}
