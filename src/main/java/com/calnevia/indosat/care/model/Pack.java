/*
 * Mutable holder for one quota entry kept as strings: a name, a description, quota amounts in
 * display and raw form, a unit, an expiry and several flag-like strings, plus a roaming boolean.
 * Every string getter maps a stored null to "", so callers never get null back from them. The
 * string fields that have an initial value start as "0" (the quota amounts and the unit) or as ""
 * (showRemaining and subTitle); the rest start null and so read back as "" until set. No parsing
 * or arithmetic happens here: the used, remaining and initial quotas are stored independently, and
 * nothing keeps them consistent.
 */
package com.calnevia.indosat.care.model;

/**
 * This class provides the Pack model
 */
public class Pack {

    /**
     * initialQuota, additionalQuota, usedQuota, remainingQuota and quotaUnit start as "0", while
     * the raw quotas, expiryDate and the flag strings start null. Example: new
     * Pack().getUsedQuota() gives "0", but new Pack().getRawUsedQuota() gives "".
     */
    private String name, description, initialQuota = "0", additionalQuota = "0", usedQuota = "0", rawInitialQuota, rawRemainingQuota, rawUsedQuota, remainingQuota = "0", quotaUnit = "0", expiryDate, benefitType, show, fup, unlimitedFlag, specialPackage, quotaSource;
    private String showRemaining = "";
    private boolean roaming = false;
    private String subTitle = "";

    /**
     * A setter can still store null here, and this check is what turns it into "": after
     * setAdditionalQuota(null), getAdditionalQuota() returns "", not the "0" the field started
     * with.
     */
    public String getAdditionalQuota() {

        if(null == additionalQuota){

            return "";
        }

        return additionalQuota;

    }
    public String getBenefitType() {

        if(null == benefitType){

            return "";
        }

        return benefitType;

    }
    public String getDescription() {

        if(null == description){

            return "";
        }

        return description;

    }
    public String getExpiryDate() {

        if(null == expiryDate){

            return "";
        }

        return expiryDate;

    }
    public String getFup() {

        if(null == fup){

            return "";
        }

        return fup;

    }
    public String getInitialQuota() {

        if(null == initialQuota){

            return "";
        }

        return initialQuota;

    }
    public String getName() {

        if(null == name){

            return "";
        }

        return name;

    }
    public String getQuotaSource() {

        if(null == quotaSource){

            return "";
        }

        return quotaSource;

    }
    public String getQuotaUnit() {

        if(null == quotaUnit){

            return "";
        }

        return quotaUnit;

    }
    /**
     * The raw values are kept apart from the display quotas, so setting one does not update the
     * other.
     */
    public String getRawInitialQuota() {

        if(null == rawInitialQuota){

            return "";
        }

        return rawInitialQuota;

    }
    public String getRawRemainingQuota() {

        if(null == rawRemainingQuota){

            return "";
        }

        return rawRemainingQuota;

    }
    public String getRawUsedQuota() {

        if(null == rawUsedQuota){

            return "";
        }

        return rawUsedQuota;

    }
    public String getRemainingQuota() {

        if(null == remainingQuota){

            return "";
        }

        return remainingQuota;

    }
    /**
     * Plain boolean getter with no null check; roaming starts false.
     */
    public boolean getRoaming() {

        return roaming;

    }
    public String getShow() {

        if(null == show){

            return "";
        }

        return show;

    }
    /**
     * showRemaining starts as "" rather than null, so the null branch matters only after
     * setShowRemaining(null).
     */
    public String getShowRemaining() {

        if(null == showRemaining){

            return "";
        }

        return showRemaining;

    }
    public String getSpecialPackage() {

        if(null == specialPackage){

            return "";
        }

        return specialPackage;

    }
    public String getSubTitle() {

        if(null == subTitle){

            return "";
        }

        return subTitle;

    }
    /**
     * unlimitedFlag is a string, so callers compare text rather than a boolean; when unset it
     * reads as "".
     */
    public String getUnlimitedFlag() {

        if(null == unlimitedFlag){

            return "";
        }

        return unlimitedFlag;

    }
    public String getUsedQuota() {

        if(null == usedQuota){

            return "";
        }

        return usedQuota;

    }
    public void setAdditionalQuota(String additionalQuota) {
        this.additionalQuota = additionalQuota;
    }
    public void setBenefitType(String benefitType) {
        this.benefitType = benefitType;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
    public void setFup(String fup) {
        this.fup = fup;
    }
    public void setInitialQuota(String initialQuota) {
        this.initialQuota = initialQuota;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setQuotaSource(String quotaSource) {
        this.quotaSource = quotaSource;
    }
    public void setQuotaUnit(String quotaUnit) {
        this.quotaUnit = quotaUnit;
    }
    public void setRawInitialQuota(String rawInitialQuota) {
        this.rawInitialQuota = rawInitialQuota;
    }
    public void setRawRemainingQuota(String rawRemainingQuota) {
        this.rawRemainingQuota = rawRemainingQuota;
    }
    public void setRawUsedQuota(String rawUsedQuota) {
        this.rawUsedQuota = rawUsedQuota;
    }
    public void setRemainingQuota(String remainingQuota) {
        this.remainingQuota = remainingQuota;
    }
    public void setRoaming(boolean roaming) {
        this.roaming = roaming;
    }
    public void setShow(String show) {
        this.show = show;
    }
    public void setShowRemaining(String showRemaining) {
        this.showRemaining = showRemaining;
    }
    public void setSpecialPackage(String specialPackage) {
        this.specialPackage = specialPackage;
    }
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
    public void setUnlimitedFlag(String unlimitedFlag) {
        this.unlimitedFlag = unlimitedFlag;
    }
    public void setUsedQuota(String usedQuota) {
        this.usedQuota = usedQuota;
    }

}
