/*
 * Looks up one vehicle's registration record over HTTP and shows it, and also saves it to the
 * local history database. onCreate binds the views and starts a getVehicleData task. That task
 * builds a query from SearchActivity's static text fields and parses the XML reply. It fills the
 * static detail list with Model records, inserts each one through Sqlite, and posts its values to
 * the text views on the UI thread. onPostExecute reads the shared static status to pick a view:
 * the retry button with an alert, the result panel, or the no-data panel. The retry button runs a
 * fresh task.
 */
package com.example.admin.rtodemo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.rtodemo.Database.Sqlite;
import com.example.admin.rtodemo.Model.Model;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DetailsActivity extends AppCompatActivity {
    /**
     * Bound in init; the background task looks up the same ids again before setting text on them.
     */
    TextView txtrnumber, txtowner, txtmaker, txtfual, txtcity, txtengin_number, txtchasis_number, txtrdate, txtstae, txtvhage, txtvhclass;
    ImageView Nullresult, imageView;
    LinearLayout linearLayout, ll_null;
    Button retry;
    /**
     * Static, so every instance of the activity shares it; each lookup clears it and refills it
     * with only the records parsed from the latest response.
     */
    public static ArrayList<Model> detail = new ArrayList<>();
    /**
     * Static and shared between tasks; doInBackground writes it and onPostExecute reads it, which
     * AsyncTask runs on the UI thread after doInBackground returns.
     */
    private static String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        init();
    }

    /**
     * Binds all views before the first task starts, because onPostExecute uses retry, linearLayout
     * and ll_null.
     */
    private void init() {
        imageView = findViewById(R.id.img_left_arrow);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Nullresult = findViewById(R.id.nodatafound);
        linearLayout = findViewById(R.id.resultisok);
        ll_null = findViewById(R.id.ll_null);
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
        retry = findViewById(R.id.btn_retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An AsyncTask instance can only be executed once, so each retry creates a new
                // task.
                new getVehicleData().execute();
            }
        });
        new getVehicleData().execute();
    }

    @SuppressLint("StaticFieldLeak")
    class getVehicleData extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows an indeterminate, non-cancelable dialog, so the user can't dismiss it;
            // onPostExecute dismisses it as its last step.
            progressDialog = ProgressDialog.show(DetailsActivity.this, "", "Loading...", true, false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            URL url;
            // Each lookup starts with no status, so one that reads nothing shows the retry.
            status = null;
            try {
                // reg1 joins editText and editText2, and reg2 is editText1, each URL-encoded as
                // UTF-8; for example "AB", "12" and "CD 34" give ?reg1=AB12&reg2=CD+34. The system
                // property rcstatus.url replaces the default base address when it is set.
                url = new URL(System.getProperty("rcstatus.url", "https://parivahan.gov.in/rcdlstatus/vahsar/vahsarStatus/rcStatus") + "?reg1=" + URLEncoder.encode(SearchActivity.editText.getText().toString() + SearchActivity.editText2.getText().toString(), "UTF-8") + "&reg2=" + URLEncoder.encode(SearchActivity.editText1.getText().toString(), "UTF-8"));
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                // Reject DOCTYPE declarations so no external entities are resolved
                try {
                    // setFeature throws ParserConfigurationException when the parser doesn't
                    // support the feature; in that case the fallback turns off entity reference
                    // expansion instead.
                    documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                    documentBuilderFactory.setExpandEntityReferences(false);
                }
                DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                //get XML
                Document xml = documentBuilder.parse(url.openStream());
                NodeList datanode = xml.getElementsByTagName("rcServiceResponse");
                // If several response elements are returned, the last one's status wins. With
                // none, status stays null.
                for (int k = 0; k < datanode.getLength(); k++) {
                    Element responseElement = (Element) datanode.item(k);
                    // Takes the text of the first status element inside each response element.
                    status = responseElement.getElementsByTagName("status").item(0).getTextContent();
                }
                /**
                 * Get node data from veh_dts
                 */
                NodeList nodeList = xml.getElementsByTagName("veh_dts");
                // Cleared before parsing so that records from an earlier lookup or retry don't
                // pile up in the shared list.
                detail.clear();
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Element element = (Element) nodeList.item(i);
                    final Model model = new Model();
                    // Each field is the text of the first matching child element inside this
                    // veh_dts record.
                    final String regn_number = element.getElementsByTagName("regn_no").item(0).getTextContent();
                    final String name = element.getElementsByTagName("owner_name").item(0).getTextContent();
                    final String maker = element.getElementsByTagName("maker").item(0).getTextContent();
                    final String fuel_type = element.getElementsByTagName("fuel_type").item(0).getTextContent();
                    final String rto = element.getElementsByTagName("rto").item(0).getTextContent();
                    final String Engine_number = element.getElementsByTagName("engine_no").item(0).getTextContent();
                    final String Chasis_number = element.getElementsByTagName("chasi_no").item(0).getTextContent();
                    final String rdate = element.getElementsByTagName("regn_dt").item(0).getTextContent();
                    final String state = element.getElementsByTagName("state").item(0).getTextContent();
                    final String vh_age = element.getElementsByTagName("vehicle_age").item(0).getTextContent();
                    final String vh_class = element.getElementsByTagName("vh_class").item(0).getTextContent();
                    String fitupto = element.getElementsByTagName("fitUpto").item(0).getTextContent();
                    model.setRegn_number(regn_number);
                    model.setOwner_name(name);
                    model.setMaker_model(maker);
                    model.setFual_type(fuel_type);
                    model.setRto(rto);
                    model.setEngine_number(Engine_number);
                    model.setChasis_Number(Chasis_number);
                    model.setRdate(rdate);
                    model.setState(state);
                    model.setVh_age(vh_age);
                    model.setVh_class(vh_class);
                    model.setFitupto(fitupto);
                    // Views may only be changed on the main thread, so the values are posted
                    // there; with several records each post overwrites the last, and the final
                    // record's values stay on screen.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtmaker = findViewById(R.id.txtmodelname);
                            txtfual = findViewById(R.id.txtfualtype);
                            txtcity = findViewById(R.id.txtcity);
                            txtengin_number = findViewById(R.id.txtEngine_number);
                            txtchasis_number = findViewById(R.id.txtChasisNumber);
                            txtrdate = findViewById(R.id.txtrdate);
                            txtstae = findViewById(R.id.txtstate);
                            txtvhage = findViewById(R.id.txtvh_age);
                            txtvhclass = findViewById(R.id.txtvh_class);
                            txtowner = findViewById(R.id.txtownername);
                            txtrnumber = findViewById(R.id.txtrname);
                            txtrnumber.setText(regn_number);
                            txtowner.setText(name);
                            txtmaker.setText(maker);
                            txtfual.setText(fuel_type);
                            txtcity.setText(rto);
                            txtengin_number.setText(Engine_number);
                            txtchasis_number.setText(Chasis_number);
                            txtrdate.setText(rdate);
                            txtstae.setText(state);
                            txtvhage.setText(vh_age);
                            txtvhclass.setText(vh_class);
                        }
                    });
                    // The record is kept in the shared list even when its insert below is refused.
                    detail.add(model);
                    // Every parsed record is offered to the history; a number already stored is
                    // refused by the unique column, so a vehicle keeps one row.
                    Sqlite sqlite = new Sqlite(getApplicationContext());
                    sqlite.insertdata(model);
                    // Each record opens and closes its own database helper.
                    sqlite.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A null status means no response status was read, so the retry button is shown
            // together with an alert.
            if (status == null) {
                retry.setVisibility(View.VISIBLE);
                AlertDialog.Builder alert = new AlertDialog.Builder(DetailsActivity.this);
                alert.setMessage("Server is Temporary unavailable please try after some time");
                alert.show();
            } else if (status.equalsIgnoreCase("SUCCESS")) {
                linearLayout.setVisibility(View.VISIBLE);
                ll_null.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.GONE);
                ll_null.setVisibility(View.VISIBLE);
            }
            progressDialog.dismiss();
        }
    }
}
