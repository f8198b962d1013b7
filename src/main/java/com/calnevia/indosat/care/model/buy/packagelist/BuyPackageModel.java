/*
 * Holds one entry of a package list: a name, a URL, the raw JSON it came from and optional
 * Subcategory items. It implements Parcelable, but only name, url, orderPosition and extraValue go
 * into the Parcel. The JSON array, JSON object and subcategory list are not written and are null
 * in a copy rebuilt from a Parcel. The two public constructors differ only in whether
 * orderPosition is given.
 */
package com.calnevia.indosat.care.model.buy.packagelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnevia.indosat.care.model.buy.featured.Subcategory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyPackageModel implements Parcelable {

    /**
     * Reads in the same order writeToParcel writes: name, url, orderPosition, extraValue. Both
     * sides must change together.
     */
    public BuyPackageModel(Parcel in) {
        name = in.readString();
        url = in.readString();
        orderPosition = in.readString();
        extraValue = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<BuyPackageModel> CREATOR = new Creator<BuyPackageModel>() {
        @Override
        public BuyPackageModel createFromParcel(Parcel in) {
            return new BuyPackageModel(in);
        }

        @Override
        public BuyPackageModel[] newArray(int size) {
            return new BuyPackageModel[size];
        }
    };

    public String getOrderPosition() {
        return orderPosition;
    }

    public void setOrderPosition(String orderPosition) {
        this.orderPosition = orderPosition;
    }

    public String orderPosition;

    public ArrayList<Subcategory> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(ArrayList<Subcategory> subcategories) {
        this.subcategories = subcategories;
    }

    /**
     * Neither constructor sets this; it stays null until setSubcategories is called.
     */
    public ArrayList<Subcategory> subcategories;

    public JSONObject getCategoryObj() {
        return categoryObj;
    }

    public void setCategoryObj(JSONObject categoryObj) {
        this.categoryObj = categoryObj;
    }

    public JSONObject categoryObj;

    public JSONArray getCategories() {
        return categories;
    }

    public void setCategories(JSONArray categories) {
        this.categories = categories;
    }

    public JSONArray categories;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String name;

    /**
     * Leaves orderPosition and extraValue null; these are still written to a Parcel as null
     * strings.
     */
    public BuyPackageModel(String name, String url, JSONArray categoriesObj, JSONObject categoryObj) {
        this.name = name;
        this.categories = categoriesObj;
        this.url = url;
        this.categoryObj = categoryObj;
    }

    /**
     * Same as the four-argument constructor, but also stores orderPosition.
     */
    public BuyPackageModel(String name, String url, JSONArray categoriesObj, JSONObject categoryObj, String orderPositionAdapter) {
        this.name = name;
        this.categories = categoriesObj;
        this.url = url;
        this.categoryObj = categoryObj;
        this.orderPosition = orderPositionAdapter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Has no accessor and no constructor argument, so it is set only by writing the public field
     * directly or by reading it from a Parcel.
     */
    public String extraValue;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(url);
        parcel.writeString(orderPosition);
        parcel.writeString(extraValue);
    }
}
