/*
 * Holds one item shown under a featured category: either an image tile or a purchasable package,
 * depending on which constructor builds it. All data sits in public fields that also have getters
 * and setters; some accessor names use underscores while the fields use camelCase, for example
 * getOriginal_tariff reads originalTariff. Fields a constructor does not set keep their defaults:
 * null for objects, 0 for width, and "" for categoryId. The class is not Parcelable and holds an
 * ImageView.ScaleType, so it is built and used in memory only.
 */
package com.calnevia.indosat.care.model.buy.featured;

import android.widget.ImageView;

import org.json.JSONObject;

public class Subcategory {

    public String title;
    public String url;
    public String packageName;

    /**
     * Set only by the tile constructor; items made with the package constructor have width 0
     * unless setWidth is called.
     */
    public int width;

    public String originalTariff;

    public String getOrderPosition() {
        return orderPosition;
    }

    public void setOrderPosition(String orderPosition) {
        this.orderPosition = orderPosition;
    }

    public String orderPosition;

    public String getPackageRibbon() {
        return packageRibbon;
    }

    public void setPackageRibbon(String packageRibbon) {
        this.packageRibbon = packageRibbon;
    }

    public String packageRibbon;
    /**
     * Null for items made with the package constructor.
     */
    public ImageView.ScaleType scaleType;

    /**
     * Filled only through its setter; neither constructor sets it.
     */
    public JSONObject subCategoryObj;

    /**
     * Builds an image tile: highlight image, name, title, link target, width and scale type.
     * pvrcode, validity, tariffs and ribbon stay null.
     */
    public Subcategory(String package_highlight_image,
                       String package_name,
                       String title,
                       String url,
                       int width,
                       ImageView.ScaleType scaleType) {
        this.packageHighlightImage = package_highlight_image;
        this.title = title;
        this.url = url;
        this.packageName = package_name;
        this.width = width;
        this.scaleType = scaleType;
    }

    /**
     * Builds a package offer. All seven parameters are Strings, so passing them in the wrong order
     * still compiles; note pvrcode comes first here while the tile constructor starts with the
     * highlight image. title, url and scaleType stay null and width stays 0.
     */
    public Subcategory(String pvrcode,
                       String package_highlight_image,
                       String validity,
                       String package_name,
                       String original_tariff,
                       String tariff,
                       String packageRibbonAdapter) {
        packageHighlightImage = package_highlight_image;
        this.pvrcode = pvrcode;
        this.validity = validity;
        this.packageName = package_name;
        this.originalTariff = original_tariff;
        this.tariff = tariff;
        this.packageRibbon = packageRibbonAdapter;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Starts as an empty string rather than null, so it can be compared or concatenated without a
     * null check even when never set.
     */
    public String categoryId = "";

    public String getPvrcode() {
        return pvrcode;
    }

    public void setPvrcode(String pvrcode) {
        this.pvrcode = pvrcode;
    }

    public String pvrcode;

    /**
     * Underscore accessor pair over the camelCase originalTariff field; the tile constructor
     * leaves it null.
     */
    public String getOriginal_tariff() {
        return originalTariff;
    }

    public void setOriginal_tariff(String originalTariff) {
        this.originalTariff = originalTariff;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getPackage_name() {
        return packageName;
    }

    public void setPackage_name(String packageName) {
        this.packageName = packageName;
    }

    public String tariff;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public JSONObject getSubCategoryObj() {
        return subCategoryObj;
    }

    public void setSubCategoryObj(JSONObject subCategoryObj) {
        this.subCategoryObj = subCategoryObj;
    }

    public String getPackage_highlight_image() {
        return packageHighlightImage;
    }

    public void setPackage_highlight_image(final String package_highlight_image) {
        this.packageHighlightImage = package_highlight_image;
    }

    public String packageHighlightImage;

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String validity;

    public String getReferralPosition() {
        return referralPosition;
    }

    public void setReferralPosition(String referralPosition) {
        this.referralPosition = referralPosition;
    }

    /**
     * Set only through its setter; no constructor fills it.
     */
    public String referralPosition;
}
