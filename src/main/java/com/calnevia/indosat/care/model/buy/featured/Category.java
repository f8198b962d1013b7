/*
 * Describes one featured category for the buy screens, combining display strings with the raw JSON
 * it came from and a list of Subcategory items. It implements Parcelable, but writeToParcel and
 * the Parcel constructor cover only seven strings: icon, title, category_main, category_name,
 * category_subtitle, orderPosition and order. The JSON fields and the subcategory list are not
 * written, so a copy rebuilt from a Parcel has them null. Writes and reads must follow the same
 * order, since a Parcel is read back by position.
 */
package com.calnevia.indosat.care.model.buy.featured;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category implements Parcelable {

    /**
     * Set only through its setter; neither constructor fills it and it is not parceled.
     */
    public JSONObject templateCategoryObj;

    /**
     * Reads the strings in the same order writeToParcel writes them; swapping two lines here would
     * silently put each value into the other field.
     */
    public Category(Parcel in) {
        icon = in.readString();
        title = in.readString();
        category_main = in.readString();
        category_name = in.readString();
        category_subtitle = in.readString();
        orderPosition = in.readString();
        order = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; it delegates to
     * the Parcel constructor.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCategory_main() {
        return category_main;
    }

    public void setCategory_main(String category_main) {
        this.category_main = category_main;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String category_name;

    public String getCategory_subtitle() {
        return category_subtitle;
    }

    public void setCategory_subtitle(String category_subtitle) {
        this.category_subtitle = category_subtitle;
    }

    public String category_subtitle;
    public String category_main;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<Subcategory> getSubcategory() {
        return subcategories;
    }

    public void setSubcategory(ArrayList<Subcategory> subcategory) {
        this.subcategories = subcategory;
    }

    public ArrayList<Subcategory> subcategories;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String order;

    public JSONArray getCategories() {
        return categories;
    }

    public void setCategories(JSONArray categories) {
        this.categories = categories;
    }

    public JSONArray categories;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The iconAdapter argument becomes icon. category_name, orderPosition and templateCategoryObj
     * are not set here and stay null until their setters run.
     */
    public Category(String iconAdapter,
                    String title,
                    String category_main,
                    String category_subtitle,
                    ArrayList<Subcategory> cchild,
                    JSONArray categories,
                    String order, final JSONObject categoryObj) {
        this.icon = iconAdapter;
        this.category_main = category_main;
        this.category_subtitle = category_subtitle;
        this.subcategories = cchild;
        this.categories = categories;
        this.categoryObj = categoryObj;
        this.order = order;
        this.title = title;
    }

    public JSONObject getTemplateCategoryObj() {
        return templateCategoryObj;
    }

    public void setTemplateCategoryObj(JSONObject templateCategoryObj) {
        this.templateCategoryObj = templateCategoryObj;
    }

    public JSONObject getCategoryObj() {
        return categoryObj;
    }

    public void setCategoryObj(JSONObject categoryObj) {
        this.categoryObj = categoryObj;
    }

    public JSONObject categoryObj;

    public String title;

    public String icon;

    public String getOrderPosition() {
        return orderPosition;
    }

    public void setOrderPosition(String orderPosition) {
        this.orderPosition = orderPosition;
    }

    public String orderPosition;

    @Override
    public int describeContents() {
        // Zero means the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(icon);
        parcel.writeString(title);
        parcel.writeString(category_main);
        parcel.writeString(category_name);
        parcel.writeString(category_subtitle);
        parcel.writeString(orderPosition);
        parcel.writeString(order);
    }
}
