/*
 * Supplies grid cells that each hold a thumbnail image pulsing in opacity, reusing recycled rows
 * through a ViewHolder stored as the row tag.
 */
package com.example.admin.rtodemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

public class MoreAppAdapter extends BaseAdapter {

    List<Data> data = Collections.emptyList();

    private Context mContext;

    public MoreAppAdapter(Context c, List<Data> data) {
        mContext = c;
        this.data = data;
    }

    /**
     * The cell count comes from the list given to the constructor, while getView reads image ids
     * from StartApps.data at the same position.
     */
    public int getCount() {
        return data.size();
    }

    /**
     * Returns null and id 0 for every position, so callers can't get item data from the adapter.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.row_grid, null);

            holder = new ViewHolder();

            holder.moreAppThumbnail = row.findViewById(R.id.more_app_thumbnail);
            // Fades from 30% to full opacity over 2000 ms and reverses, repeating forever, which
            // gives a 4-second cycle; it is started only when a row is first inflated, and
            // recycled rows keep their running animation.
            Animation animation = new AlphaAnimation(0.3f, 1.0f);
            animation.setDuration(2000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            holder.moreAppThumbnail.startAnimation(animation);

        } else {
            holder = (ViewHolder) row.getTag();
        }

        holder.moreAppThumbnail.setImageResource(StartApps.data.get(position).imageId);

        // Storing the holder on the row is what lets a recycled convertView return it through
        // getTag.
        row.setTag(holder);

        return row;
    }

    static class ViewHolder {
        ImageView moreAppThumbnail;
    }
}
