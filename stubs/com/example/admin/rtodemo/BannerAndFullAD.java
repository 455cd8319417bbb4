/*
 * Stand-in for the ad service (banner and full-screen ads), which is not to be had here. It shows
 * no ad; only the network check is real.
 */
package com.example.admin.rtodemo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

public class BannerAndFullAD {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMgr.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void LoadBannerAd(FrameLayout adBar, Context context) {
    }

    public static void loadFullAD(Context context) {
    }

    public static void showLoadedFullAD(Context context) {
    }
}
