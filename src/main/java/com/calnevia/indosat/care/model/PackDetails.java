package com.calnevia.indosat.care.model;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This class provides the Pack Details model
 */

public class PackDetails {

    /**
     * All strings start empty. Getters map null to "", except getExpiryDate, getBuyextracatagory
     * and getAdditional_info, which return a null passed to their setter as is.
     */
    private String serviceType = "", serviceName = "", serviceDescription = "", packageCode = "", packageName = "";
    private String startDate = "", endDate = "", expiryDate = "", packagePeriod = "", periodUnit = "",buyExtra = "", unreg = "";
    private boolean renew = false;
    private String unregKeyword = "",unregShortcode = "",buyExtraCatagory = "", additional_info = "";
    /**
     * packageObj starts null and its getter has no fallback, so callers must check for null before
     * reading it.
     */
    private JSONObject packageObj = null;
    /**
     * quotas starts null, not as an empty list; callers must check for null before iterating.
     */
    private ArrayList<Pack> quotas = null;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<Pack> getQuotas() {
        return quotas;
    }

    /**
     * Keeps the given reference; later changes to that list by the caller are reflected here.
     */
    public void setQuotas(ArrayList<Pack> quotas) {
        this.quotas = quotas;
    }

    /**
     * No null guard: a null passed to setAdditional_info is returned as null.
     */
    public String getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }

    /**
     * Gets service type.
     *
     * @return the service type
     */
    public String getServiceType() {
        if (null == serviceType) {

            return "";
        }

        return serviceType;
    }

    /**
     * Sets service type.
     *
     * @param serviceType the service type
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Gets service name.
     *
     * @return the service name
     */
    public String getServiceName() {
        if (null == serviceName) {

            return "";
        }

        return serviceName;
    }

    /**
     * Sets service name.
     *
     * @param serviceName the service name
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Gets service description.
     *
     * @return the service description
     */
    public String getServiceDescription() {
        if (null == serviceDescription) {

            return "";
        }

        return serviceDescription;
    }

    /**
     * Sets service description.
     *
     * @param serviceDescription the service description
     */
    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    /**
     * Gets package code.
     *
     * @return the package code
     */
    public String getPackageCode() {
        if (null == packageCode) {

            return "";
        }

        return packageCode;
    }

    /**
     * Sets package code.
     *
     * @param packageCode the package code
     */
    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    /**
     * Gets package name.
     *
     * @return the package name
     */
    public String getPackageName() {
        if (null == packageName) {

            return "";
        }

        return packageName;
    }

    /**
     * Sets package name.
     *
     * @param packageName the package name
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Gets start date.
     *
     * @return the start date
     */
    public String getStartDate() {
        if (null == startDate) {

            return "";
        }

        return startDate;
    }

    /**
     * Sets start date.
     *
     * @param startDate the start date
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Gets end date.
     *
     * @return the end date
     */
    public String getEndDate() {
        if (null == endDate) {

            return "";
        }

        return endDate;
    }

    /**
     * Sets end date.
     *
     * @param endDate the end date
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Gets expiry date.
     *
     * @return the expiry date
     */
    public String getExpiryDate() {
        // No null guard, unlike the other date getters: a null passed to setExpiryDate comes back
        // as null.
        return expiryDate;
    }

    /**
     * Sets expiry date.
     *
     * @param expiryDate the expiry date
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Gets package period.
     *
     * @return the package period
     */
    public String getPackagePeriod() {
        if (null == packagePeriod) {

            return "";
        }

        return packagePeriod;
    }

    /**
     * Sets package period.
     *
     * @param packagePeriod the package period
     */
    public void setPackagePeriod(String packagePeriod) {
        this.packagePeriod = packagePeriod;
    }

    /**
     * Gets period unit.
     *
     * @return the period unit
     */
    public String getPeriodUnit() {
        if (null == periodUnit) {

            return "";
        }

        return periodUnit;
    }

    /**
     * Sets period unit.
     *
     * @param periodUnit the period unit
     */
    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    /**
     * Gets buy extra.
     *
     * @return the buy extra
     */
    public String getBuyExtra() {
        if (null == buyExtra) {

            return "";
        }

        return buyExtra;
    }

    /**
     * Sets buy extra.
     *
     * @param buyExtra the buy extra
     */
    public void setBuyExtra(String buyExtra) {
        this.buyExtra = buyExtra;
    }

    /**
     * Gets unreg.
     *
     * @return the unreg
     */
    public String getUnreg() {
        if (null == unreg) {

            return "";
        }

        return unreg;
    }

    /**
     * Sets unreg.
     *
     * @param unreg the unreg
     */
    public void setUnreg(String unreg) {
        this.unreg = unreg;
    }

    /**
     * Gets unreg keyword.
     *
     * @return the unreg keyword
     */
    public String getUnregKeyword() {
        if (null == unregKeyword) {

            return "";
        }

        return unregKeyword;
    }

    /**
     * Sets unreg keyword.
     *
     * @param unregKeyword the unreg keyword
     */
    public void setUnregKeyword(String unregKeyword) {
        this.unregKeyword = unregKeyword;
    }

    /**
     * Gets unreg shortcode.
     *
     * @return the unreg shortcode
     */
    public String getUnregShortcode() {
        if (null == unregShortcode) {

            return "";
        }

        return unregShortcode;
    }

    /**
     * Sets unreg shortcode.
     *
     * @param unregShortcode the unreg shortcode
     */
    public void setUnregShortcode(String unregShortcode) {
        this.unregShortcode = unregShortcode;
    }

    /**
     * Gets buyextracatagory.
     *
     * @return the buyextracatagory
     */
    public String getBuyextracatagory() {
        // Reads the same field as getBuyExtraCatagory, but without the null guard, so it can
        // return null.
        return buyExtraCatagory;
    }

    /**
     * Sets buyextracatagory.
     *
     * @param buyextracatagory the buyextracatagory
     */
    public void setBuyextracatagory(String buyextracatagory) {
        // Writes the same field as setBuyExtraCatagory; a value set through either one is visible
        // through both getters.
        this.buyExtraCatagory = buyextracatagory;
    }

    /**
     * Gets buy extra catagory.
     *
     * @return the buy extra catagory
     */
    public String getBuyExtraCatagory() {
        if (null == buyExtraCatagory) {

            return "";
        }

        return buyExtraCatagory;
    }

    /**
     * Sets buy extra catagory.
     *
     * @param buyExtraCatagory the buy extra catagory
     */
    public void setBuyExtraCatagory(String buyExtraCatagory) {
        this.buyExtraCatagory = buyExtraCatagory;
    }

    /**
     * Gets renew.
     *
     * @return the renew
     */
    public boolean getRenew() {
        // Defaults to false.
        return renew;
    }

    /**
     * Sets renew.
     *
     * @param renew the renew
     */
    public void setRenew(boolean renew) {
        this.renew = renew;
    }

    /**
     * Gets package obj.
     *
     * @return the package obj
     */
    public JSONObject getPackageObj() {
        // May return null when no object was set.
        return packageObj;
    }

    /**
     * Sets package obj.
     *
     * @param packageObj the package obj
     */
    public void setPackageObj(JSONObject packageObj) {
        this.packageObj = packageObj;
    }
}
