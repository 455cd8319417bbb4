/*
 * Holds an image resource id and optional text; the one-argument constructor leaves txt null.
 */
package com.example.admin.rtodemo;

public class Data {

    public int imageId;

    public String txt;

    Data(int imageId, String text) {
        this.imageId = imageId;
        this.txt = text;
    }

    Data(int imageId) {
        this.imageId = imageId;
    }

    public String getTxt() {
        return txt;
    }
}
