/*
 * Binds a list of Model records to the rows of a list view. Each row shows the owner name,
 * registration number and maker model of one record. The row count follows the size of the list
 * given to the constructor. That list is held by reference, so changes to it show once the view
 * refreshes.
 */
package com.example.admin.rtodemo.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.rtodemo.Model.Model;
import com.example.admin.rtodemo.R;

import java.util.ArrayList;

public class Adapter2 extends BaseAdapter {
    Context context;
    /**
     * The constructor replaces this empty list with its argument, so a null argument would make
     * getCount throw.
     */
    ArrayList<Model> arrayList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int Position);
    }

    public Adapter2(Context context, ArrayList<Model> arrayList, OnItemClickListener onItemClickListener) {
        this.arrayList = arrayList;
        this.context = context;
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public int getCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.listview, null);

        TextView txtmodel = view.findViewById(R.id.tv_model);
        TextView txtregnumber = view.findViewById(R.id.tv_rg_number);

        LinearLayout layout = view.findViewById(R.id.itemclick);

        // The list view passes positions below getCount, so this lookup stays inside the list.
        Model model = arrayList.get(position);
        TextView txtname = view.findViewById(R.id.tv_name);
        txtname.setText(model.getOwner_name());
        txtregnumber.setText(model.getRegn_number());
        txtmodel.setText(model.getMaker_model());


        return view;
    }
}
