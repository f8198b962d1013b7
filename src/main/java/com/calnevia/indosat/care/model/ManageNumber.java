/*
 * Mutable holder for a number entry: title, msisdn, relation, service type and image location
 * strings, plus two independent booleans. Each string getter turns a stored null into "", so
 * callers get a non-null string even after a setter was given null.
 */
package com.calnevia.indosat.care.model;

/**
 * This class provides the Manage Number logic
 */
public class ManageNumber {
    private String title = "";
    private String msisdn = "";
    /**
     * isParent and isParentMSISDN are separate flags, and setting one leaves the other unchanged;
     * isParent is read through getParent, not through an isParent method.
     */
    private boolean isParent = false;
    private boolean isParentMSISDN = false;
    /**
     * Backing field for getRelation and setRelation, despite its name.
     */
    private String relationTypeenable = "";
    /**
     * service_type and image_location back getServiceType/setServiceType and
     * getImageLocation/setImageLocation.
     */
    private String service_type = "";
    private String image_location = "";

    public String getTitle() {
     if (null == title) {
            return "";
        }
        return title;
    }

    public String getMsisdn() {
        if (null == msisdn) {
            return "";
        }
        return msisdn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public boolean getParent() {
        return isParent;
    }

    public boolean isParentMSISDN() {
        return isParentMSISDN;
    }

    public void setParentMSISDN(boolean parentMSISDN) {
        isParentMSISDN = parentMSISDN;
    }

    public String getRelation() {
        if (null == relationTypeenable) {
            return "";
        }
        return relationTypeenable;
    }

    public void setRelation(String relation) {
        this.relationTypeenable = relation;
    }

    public String getServiceType() {
        if (null == service_type) {
            return "";
        }
        return service_type;
    }

    public void setServiceType(String serviceType) {
        this.service_type = serviceType;
    }

    public String getImageLocation() {
        if (null == image_location) {
            return "";
        }
        return image_location;
    }

    public void setImageLocation(String imageLocation) {
        this.image_location = imageLocation;
    }
}
