/*
 * Plain holder of a name and a phone string, both starting as "" rather than null.
 */
package com.calnevia.indosat.care.model;

/**
 * This class provides the Contact Model
 */
public class Contact {

    private String name="", phone="";

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the same phone field as getPhone, so the two getters are interchangeable.
     */
    public String getPhoneNo() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
