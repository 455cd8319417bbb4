/*
 * Stores vehicle records in a single SQLite table and reads them back as Model objects. The
 * constructor names a database "Detail" at schema version 1, and onCreate builds the table the
 * first time it is opened. insertdata writes one record, deletedata removes one by row id, and
 * displayData reads every row. displayData reads columns by position, so its indices depend on the
 * column order in onCreate.
 */
package com.example.admin.rtodemo.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.admin.rtodemo.Model.Model;

import java.util.ArrayList;

public class Sqlite extends SQLiteOpenHelper {
    /**
     * Holds the handle last opened by any method, and each method reassigns it before use.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * These strings name the table and its columns in both the create statement and the
     * ContentValues keys. onCreate runs only when the database does not yet exist, so a change
     * here reaches only databases created afterwards.
     */
    String tbname = "tbname";
    String id = "id";
    String regn_number = "regn_number";
     String Owner_name="Owner_name";
     String Maker_model="Maker_model";
     String Fual_type="Fual_type";
     String rto="rto";
     String Engine_number="Engine_number";
     String Chasis_Number="Chasis_Number";
     String Rdate="Rdate";
     String  state="state";
    String vh_age="vh_age";
    String vh_class="vh_class";
    String fitupto="fitupto";

    public Sqlite(Context context) {
        super(context, "Detail", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is assigned automatically, and regn_number is unique, so a second record with the
        // same registration number is rejected.
        db.execSQL(" create table " + tbname + " (" + id +
                " integer primary key autoincrement , " + regn_number +
                " text unique ," + Owner_name
                + " text," + Maker_model + " text," + Fual_type+" text,"+rto+" text,"+Engine_number+
                " text,"+Chasis_Number+" text,"+Rdate+" text,"+state+" text,"+vh_age+" text,"+vh_class+" text,"
                +fitupto+" text" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public long insertdata(Model beanClass) {
        sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(regn_number, beanClass.getRegn_number());
        contentValues.put(Owner_name, beanClass.getOwner_name());
        contentValues.put(Maker_model, beanClass.getMaker_model());
        contentValues.put(Fual_type, beanClass.getFual_type());
        contentValues.put(rto,beanClass.getRto());
        contentValues.put(Engine_number,beanClass.getEngine_number());
        contentValues.put(Chasis_Number,beanClass.getChasis_Number());
        contentValues.put(Rdate,beanClass.getRdate());
        contentValues.put(state,beanClass.getState());
        contentValues.put(vh_age,beanClass.getVh_age());
        contentValues.put(vh_class,beanClass.getVh_class());
        contentValues.put(fitupto,beanClass.getFitupto());

        // Returns the new row id, or -1 when the insert fails, for example on a duplicate
        // registration number.
        return sqLiteDatabase.insert(tbname, null, contentValues);
    }

    public void deletedata(String id) {
        sqLiteDatabase = getWritableDatabase();
        // the parameter shadows the column-name field, so the column is taken from this.id
        String query = "DELETE FROM " + tbname + " WHERE " + this.id + " = ?";
        // The id is bound as an argument, not pasted into the SQL, and a value that matches no row
        // deletes nothing.
        sqLiteDatabase.execSQL(query, new Object[]{id});
        sqLiteDatabase.close();
    }

    public ArrayList<Model> displayData() {
        ArrayList<Model> arrayList = new ArrayList<>();
        sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(" select * from " + tbname, null);
        // Walks from the last row back to the first, so the list comes out in the reverse of the
        // cursor's order. An empty table skips the loop and returns an empty list.
        if (cursor.moveToLast()) {
            do {
                Model beanClass = new Model();
                // Indices 0 to 12 follow the column order in onCreate, from id and regn_number
                // through fitupto. The "" + prefix turns the int id into a String.
                beanClass.setId("" + cursor.getInt(0));
                beanClass.setRegn_number("" + cursor.getString(1));
                beanClass.setOwner_name(cursor.getString(2));
                beanClass.setMaker_model(cursor.getString(3));
                beanClass.setFual_type(cursor.getString(4));
                beanClass.setRto(cursor.getString(5));
                beanClass.setEngine_number(cursor.getString(6));
                beanClass.setChasis_Number(cursor.getString(7));
                beanClass.setRdate(cursor.getString(8));
                beanClass.setState(cursor.getString(9));
                beanClass.setVh_age(cursor.getString(10));
                beanClass.setVh_class(cursor.getString(11));
                beanClass.setFitupto(cursor.getString(12));

                arrayList.add(beanClass);
            } while (cursor.moveToPrevious());
        }
        // Both the cursor and the database are closed before returning, which is safe because
        // every value has already been copied into Model objects.
        cursor.close();
        sqLiteDatabase.close();
        return arrayList;
    }

}
