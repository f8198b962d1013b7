/*
 * Pairs one filter Category with its list of Subcategory options. Gson maps them from the
 * "category" and "subcategory" keys, and code can also build the pair directly through the
 * constructor.
 */
package com.calnevia.indosat.care.model.buyFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {
    public Data(Category category, ArrayList<Subcategory> subcategory) {
        this.category = category;
        this.subcategory = subcategory;
    }

    @SerializedName("category")
    @Expose
    private Category category;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @SerializedName("subcategory")
    @Expose
    private ArrayList<Subcategory> subcategory = null;

    public ArrayList<Subcategory> getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(ArrayList<Subcategory> subcategory) {
        this.subcategory = subcategory;
    }



}
