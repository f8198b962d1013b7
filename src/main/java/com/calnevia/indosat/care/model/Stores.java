package com.calnevia.indosat.care.model;

/**
 * This class provides the Stores model
 */

public class Stores implements java.io.Serializable {
    /**
     * Starts at -1, so a store that was never given a position can be told apart from one at
     * position 0.
     */
    private int pageModulePosition = -1;
    /**
     * All strings start empty, and their getters map a null passed to a setter back to "".
     */
    private String id = "";
    /**
     * Latitude and longnitude are kept as strings; nothing here parses or checks them, so any text
     * is accepted.
     */
    private String latitude = "";
    /**
     * The field and its accessors all use the spelling longnitude; callers must use getLongnitude
     * and setLongnitude.
     */
    private String longnitude = "";
    private String name = "";
    private String city = "";
    /**
     * Kept as a String, separate from the numeric planDistance; setting one does not update the
     * other.
     */
    private String distance = "";
    private String address = "";
    private String storedesc = "";
    /**
     * Defaults to 0.0 when never set, so a store without a computed distance reads as distance
     * zero.
     */
    private double planDistance;

    /**
     * Gets page module position.
     *
     * @return the page module position
     */
    public int getPageModulePosition() {
        return pageModulePosition;
    }

    /**
     * Sets page module position.
     *
     * @param pageModulePosition the page module position
     */
    public void setPageModulePosition(int pageModulePosition) {
        this.pageModulePosition = pageModulePosition;
    }

    /**
     * Gets plan distance.
     *
     * @return the plan distance
     */
    public double getPlanDistance() {
        // Returns 0.0 when setPlanDistance was never called.
        return planDistance;
    }

    /**
     * Sets plan distance.
     *
     * @param planDistance the plan distance
     */
    public void setPlanDistance(double planDistance) {
        this.planDistance = planDistance;
    }

    /**
     * Gets storedesc.
     *
     * @return the storedesc
     */
    public String getStoredesc() {
        if (null == storedesc) {

            return "";
        }

        return storedesc;
    }

    /**
     * Sets storedesc.
     *
     * @param storedesc the storedesc
     */
    public void setStoredesc(String storedesc) {
        this.storedesc = storedesc;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        if (null == id) {

            return "";
        }

        return id;
    }

    /**
     * Gets distance.
     *
     * @return the distance
     */
    public String getDistance() {
        if (null == distance) {

            return "";
        }

        return distance;
    }

    /**
     * Sets distance.
     *
     * @param distance the distance
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gets latitude.
     *
     * @return the latitude
     */
    public String getLatitude() {
        if (null == latitude) {

            return "";
        }

        return latitude;
    }

    /**
     * Sets latitude.
     *
     * @param latitude the latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Gets longnitude.
     *
     * @return the longnitude
     */
    public String getLongnitude() {
        if (null == longnitude) {

            return "";
        }

        return longnitude;
    }

    /**
     * Sets longnitude.
     *
     * @param longnitude the longnitude
     */
    public void setLongnitude(String longnitude) {
        this.longnitude = longnitude;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        if (null == name) {

            return "";
        }

        return name;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets city.
     *
     * @return the city
     */
    public String getCity() {
        if (null == city) {

            return "";
        }

        return city;
    }

    /**
     * Sets city.
     *
     * @param city the city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Gets address.
     *
     * @return the address
     */
    public String getAddress() {
        if (null == address) {

            return "";
        }

        return address;
    }

    /**
     * Sets address.
     *
     * @param address the address
     */
    public void setAddress(String address) {
        this.address = address;
    }
}
