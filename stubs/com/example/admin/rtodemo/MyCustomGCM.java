/*
 * Stand-in for push-message registration with the maker's server, which is not to be had here:
 * it registers nothing.
 */
package com.example.admin.rtodemo;

import android.content.Context;

public class MyCustomGCM {

    public static void myGCM(Context context, String appKey, String appName) {
    }
}
