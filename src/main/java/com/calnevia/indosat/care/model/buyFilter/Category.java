/*
 * Filter category mapped by Gson from the JSON keys "name", "catid" and "type". categoryPosition
 * has neither @SerializedName nor @Expose. A Gson built to require @Expose therefore skips it, and
 * the app sets it through the constructor or the setter.
 */
package com.calnevia.indosat.care.model.buyFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("catid")
    @Expose
    private int catid;
    @SerializedName("type")
    @Expose
    private String type;

    public int getCategoryPosition() {
        return categoryPosition;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public int categoryPosition;

    /**
     * The parameter is named catId but fills catid, the field bound to the JSON key "catid".
     */
    public Category(int catId, String name, String type, int categoryPosition) {
        this.name = name;
        this.catid = catId;
        this.type = type;
        this.categoryPosition = categoryPosition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
