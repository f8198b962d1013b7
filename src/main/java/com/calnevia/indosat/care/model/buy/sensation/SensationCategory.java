/*
 * Holds one promotional category as plain values: an icon reference, a main title, a subtitle, an
 * end date-time string, its list of SensationSubcategory packages and the JSONObject it was built
 * from. Callers fill it through the six-argument constructor. They then read or replace values
 * through snake_case getters and setters, which wrap the camelCase public fields, so the accessors
 * and direct field access reach the same state.
 */
package com.calnevia.indosat.care.model.buy.sensation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

public class SensationCategory implements Parcelable {
    /**
     * Stores each argument by reference, so later changes the caller makes to the list or the
     * JSONObject are visible through this object.
     */
    public SensationCategory(String icon, String categoryMain, String categorySubtitle, String sensasiEndDateTime, ArrayList<SensationSubcategory> subcategory, JSONObject jsonObject) {
        this.icon = icon;
        this.categoryMain = categoryMain;
        this.categorySubtitle = categorySubtitle;
        this.sensasiEndDateTime = sensasiEndDateTime;
        this.subcategory = subcategory;
        this.jsonObject = jsonObject;
    }
    public ArrayList<SensationSubcategory> subcategory;
    public String icon;

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Kept next to the parsed fields, but nothing here keeps the two in step, so replacing one
     * does not update the other.
     */
    public JSONObject jsonObject;

    public String getCategory_subtitle() {
        return categorySubtitle;
    }

    public void setCategory_subtitle(String category_subtitle) {
        this.categorySubtitle = category_subtitle;
    }

    public String categorySubtitle;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCategory_main() {
        return categoryMain;
    }

    public void setCategory_main(String category_main) {
        this.categoryMain = category_main;
    }

    public String categoryMain;

    public String getSensasi_end_date_time() {
        return sensasiEndDateTime;
    }

    public void setSensasi_end_date_time(String sensasi_end_date_time) {
        this.sensasiEndDateTime = sensasi_end_date_time;
    }

    /**
     * The end date-time stays an unparsed string, and no format is checked on the way in.
     */
    public String sensasiEndDateTime;

    public ArrayList<SensationSubcategory> getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(ArrayList<SensationSubcategory> subcategory) {
        this.subcategory = subcategory;
    }



    /**
     * Returning 0 tells the Parcelable framework that the object holds no special contents such as
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }




}
