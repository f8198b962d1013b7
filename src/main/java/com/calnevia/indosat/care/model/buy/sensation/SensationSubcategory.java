/*
 * Plain holder for one purchasable package under a SensationCategory: its code, highlight image
 * reference, validity, name and starting price. All of these are kept as strings, with no parsing
 * or validation, so whoever displays them handles their format. The fields are public and each
 * snake_case accessor pair reaches the same value.
 */
package com.calnevia.indosat.care.model.buy.sensation;

public class SensationSubcategory {

    public String getCategory_start_price() {
        return categoryStartPrice;
    }

    public void setCategory_start_price(String category_start_price) {
        this.categoryStartPrice = category_start_price;
    }

    public String categoryStartPrice;
    public String getPackage_highlight_image() {
        return packageHighlightImage;
    }

    public void setPackage_highlight_image(String package_highlight_image) {
        this.packageHighlightImage = package_highlight_image;
    }

    public String packageHighlightImage;

    public String getPackage_name() {
        return packageName;
    }

    public void setPackage_name(String package_name) {
        this.packageName = package_name;
    }

    public String packageName;

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String validity;

    public String getPvr_code() {
        return pvrCode;
    }

    public void setPvr_code(String pvr_code) {
        this.pvrCode = pvr_code;
    }

    public String pvrCode;

    /**
     * Parameter order differs from field order, with pvrCode first and categoryStartPrice last, so
     * a call that swaps two strings still compiles but stores them in the wrong fields.
     */
    public SensationSubcategory(String pvrCode, String packageHighlightImage, String validity, String packageName, String categoryStartPrice) {
        this.packageHighlightImage = packageHighlightImage;
        this.pvrCode = pvrCode;
        this.validity = validity;
        this.packageName = packageName;
        this.categoryStartPrice = categoryStartPrice;
    }

}
