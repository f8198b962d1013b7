/*
 * Holds one category record that Gson fills from JSON: each field is bound to the JSON key named
 * in its @SerializedName, and @Expose keeps it in play when Gson is built to skip unannotated
 * fields. Every scalar value is kept as a String, including ones that look numeric such as the id,
 * sequence and start price, so callers must parse them. The nested commercial_attribute object is
 * mapped onto Commercial_attribute. Getters and setters only read and write the fields, with no
 * checks; a key missing from the JSON leaves its field null.
 */
package com.calnevia.indosat.care.model.buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categories {
    @SerializedName("category_banner_image")
    @Expose
    private String category_banner_image;
    @SerializedName("category_feature_images")
    @Expose
    private String category_feature_images;
    @SerializedName("category_footer_desc")
    @Expose
    private String category_footer_desc;
    @SerializedName("category_footer_image")
    @Expose
    private String category_footer_image;
    @SerializedName("category_id")
    @Expose
    private String category_id;
    @SerializedName("category_list_image")
    @Expose
    private String category_list_image;
    @SerializedName("category_main")
    @Expose
    private String category_main;
    @SerializedName("category_name")
    @Expose
    private String category_name;
    @SerializedName("category_ribbon")
    @Expose
    private String category_ribbon;
    /**
     * Stored as text, so sorting categories by this value needs a numeric parse first; a plain
     * string sort puts "10" before "9".
     */
    @SerializedName("category_seq")
    @Expose
    private String category_seq;
    /**
     * Kept as the raw string from the JSON; nothing here parses or formats it as an amount.
     */
    @SerializedName("category_start_price")
    @Expose
    private String category_start_price;
    @SerializedName("category_subtitle")
    @Expose
    private String category_subtitle;
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("lang")
    @Expose
    private String lang;
    /**
     * A separate key from category_name and category_main; the three are filled on their own and
     * none is derived from another.
     */
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Gradient colours also exist on Commercial_attribute; these two fields are independent of
     * those and are read from this object's own keys.
     */
    @SerializedName("content_gradient_end")
    @Expose
    private String content_gradient_end;
    @SerializedName("content_gradient_start")
    @Expose
    private String content_gradient_start;
    /**
     * Gson builds this object from a nested JSON object; if the key is absent or null the field
     * stays null.
     */
    @SerializedName("commercial_attribute")
    @Expose
    private Commercial_attribute commercial_attribute;

    public String getCategory() {
        return category;
    }

    public String getCategory_banner_image() {
        return category_banner_image;
    }

    public String getCategory_feature_images() {
        return category_feature_images;
    }

    public String getCategory_footer_desc() {
        return category_footer_desc;
    }

    public String getCategory_footer_image() {
        return category_footer_image;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_list_image() {
        return category_list_image;
    }

    public String getCategory_main() {
        return category_main;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_ribbon() {
        return category_ribbon;
    }

    /**
     * Returns the unparsed string, or null when the key was missing.
     */
    public String getCategory_seq() {
        return category_seq;
    }

    public String getCategory_start_price() {
        return category_start_price;
    }

    public String getCategory_subtitle() {
        return category_subtitle;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * May return null, so callers reading its fields need a null check first.
     */
    public Commercial_attribute getCommercial_attribute() {
        return commercial_attribute;
    }

    public String getContent_gradient_end() {
        return content_gradient_end;
    }

    public String getContent_gradient_start() {
        return content_gradient_start;
    }

    public String getLang() {
        return lang;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategory_banner_image(String category_banner_image) {
        this.category_banner_image = category_banner_image;
    }

    public void setCategory_feature_images(String category_feature_images) {
        this.category_feature_images = category_feature_images;
    }

    public void setCategory_footer_desc(String category_footer_desc) {
        this.category_footer_desc = category_footer_desc;
    }

    public void setCategory_footer_image(String category_footer_image) {
        this.category_footer_image = category_footer_image;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_list_image(String category_list_image) {
        this.category_list_image = category_list_image;
    }

    public void setCategory_main(String category_main) {
        this.category_main = category_main;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCategory_ribbon(String category_ribbon) {
        this.category_ribbon = category_ribbon;
    }

    public void setCategory_seq(String category_seq) {
        this.category_seq = category_seq;
    }

    public void setCategory_start_price(String category_start_price) {
        this.category_start_price = category_start_price;
    }

    public void setCategory_subtitle(String category_subtitle) {
        this.category_subtitle = category_subtitle;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCommercial_attribute(Commercial_attribute commercial_attribute) {
        this.commercial_attribute = commercial_attribute;
    }

    public void setContent_gradient_end(String content_gradient_end) {
        this.content_gradient_end = content_gradient_end;
    }

    public void setContent_gradient_start(String content_gradient_start) {
        this.content_gradient_start = content_gradient_start;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
