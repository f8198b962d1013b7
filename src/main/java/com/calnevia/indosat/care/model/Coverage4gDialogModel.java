/*
 * Mutable bag of display values: several text strings, a span string with its colour, a drawable
 * id, a flag and a request id, all filled through setters after the no-arg constructor. No field
 * has an initial value, so the strings read back as null and the ints as zero until they are set.
 */
package com.calnevia.indosat.care.model;

public class Coverage4gDialogModel {

    /**
     * Starts false until setNotGood is called.
     */
    private boolean notGood;
    private String title, message, messageSpan, solidButtonText, outlineButtonText;
    private int drawableId;
    private int messageSpanColor;
    /**
     * Caller-chosen number returned unchanged; its getter and setter are named getaRequestId and
     * setaRequestId, not getRequestId, so callers must use those exact names.
     */
    private int requestId;

    public Coverage4gDialogModel(){

    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageSpan() {
        return messageSpan;
    }

    public int getMessageSpanColor() {
        return messageSpanColor;
    }

    public String getOutlineButtonText() {
        return outlineButtonText;
    }

    public String getSolidButtonText() {
        return solidButtonText;
    }

    public String getTitle() {
        return title;
    }

    public int getaRequestId() {
        return requestId;
    }

    public boolean isNotGood() {
        return notGood;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageSpan(String messageSpan) {
        this.messageSpan = messageSpan;
    }

    public void setMessageSpanColor(int messageSpanColor) {
        this.messageSpanColor = messageSpanColor;
    }

    public void setNotGood(boolean notGood) {
        this.notGood = notGood;
    }

    public void setOutlineButtonText(String outlineButtonText) {
        this.outlineButtonText = outlineButtonText;
    }

    public void setSolidButtonText(String solidButtonText) {
        this.solidButtonText = solidButtonText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setaRequestId(int requestId) {
        this.requestId = requestId;
    }
}
