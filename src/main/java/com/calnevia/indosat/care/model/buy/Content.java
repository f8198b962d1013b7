/*
 * Top-level holder Gson fills with a title and a list of Categories from the JSON keys shown.
 */
package com.calnevia.indosat.care.model.buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content {
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Starts as null, not an empty list, so a response without this key gives null from the
     * getter.
     */
    @SerializedName("categories")
    @Expose
    private List<Categories> categories = null;

    public List<Categories> getCategories() {
        return categories;
    }

    public String getTitle() {
        return title;
    }

    public void setCategories(List<Categories> categories) {
        this.categories = categories;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
