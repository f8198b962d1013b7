/*
 * Holds the nested commercial settings of a category, filled by Gson from the keys named in each
 * @SerializedName. All fields but one are Strings; purchase_limit is a primitive boolean. The
 * accessors only read and write the fields.
 */
package com.calnevia.indosat.care.model.buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Commercial_attribute {
    @SerializedName("category_highlight_label_id")
    @Expose
    private String category_highlight_label_id;
    @SerializedName("purchase_limit")
    @Expose
    private boolean purchase_limit;
    @SerializedName("content_gradient_start")
    @Expose
    private String content_gradient_start;
    @SerializedName("content_gradient_end")
    @Expose
    private String content_gradient_end;
    @SerializedName("vas_content")
    @Expose
    private String vas_content;
    @SerializedName("recommendation_image")
    @Expose
    private String recommendation_image;

    public String getCategory_highlight_label_id() {
        return category_highlight_label_id;
    }

    public String getContent_gradient_end() {
        return content_gradient_end;
    }

    public String getContent_gradient_start() {
        return content_gradient_start;
    }

    /**
     * Named getPurchase_limit rather than isPurchase_limit; Gson binds through the field, so the
     * accessor name does not affect parsing.
     */
    public boolean getPurchase_limit() {
        return purchase_limit;
    }

    public String getRecommendation_image() {
        return recommendation_image;
    }

    public String getVas_content() {
        return vas_content;
    }

    public void setCategory_highlight_label_id(String category_highlight_label_id) {
        this.category_highlight_label_id = category_highlight_label_id;
    }

    public void setContent_gradient_end(String content_gradient_end) {
        this.content_gradient_end = content_gradient_end;
    }

    public void setContent_gradient_start(String content_gradient_start) {
        this.content_gradient_start = content_gradient_start;
    }

    public void setPurchase_limit(boolean purchase_limit) {
        this.purchase_limit = purchase_limit;
    }

    public void setRecommendation_image(String recommendation_image) {
        this.recommendation_image = recommendation_image;
    }

    public void setVas_content(String vas_content) {
        this.vas_content = vas_content;
    }
}
