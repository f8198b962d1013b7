/*
 * Mutable holder of dialog values: header, title, yellow-info, message and info strings with their
 * spans and colour ids, button texts, a countdown length with its flag, a request id, a pk number
 * and an msisdn. Most strings start as "", but headerText and pkNumber have no initial value and
 * so read back as null until they are set, and any caller that concatenates or measures them must
 * handle that. Getters return fields as stored, with no null mapping, and setters store what they
 * are given.
 */
package com.calnevia.indosat.care.model;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class PkDialogData {

    /**
     * headerText and pkNumber are the only strings here without an initial "", so getHeaderText()
     * and getPkNumber() return null on a fresh instance.
     */
    private String iconUrl = "", headerText, title = "", messageYellowInfo = "", message = "", messageSpan = "", infoText = "", infoTextSpan = "", solidText = "", outlineText = "", pkNumber;
    /**
     * Both flags start false; showCountDown is independent of countDown, so a non-zero countDown
     * leaves isShowCountDown false until it is set.
     */
    private boolean cancelable, showCountDown;
    private @DrawableRes int icon;
    /**
     * Stored as a long with no unit fixed in this class; it is 0 until set.
     */
    private long countDown;
    /**
     * Colour resource ids, 0 until set; the setters take unannotated ints.
     */
    private @ColorRes int messageSpanColor, infoTextSpanColor;
    /**
     * Caller-chosen identifier returned unchanged; it is 0 when never set.
     */
    private int requestId;
    /**
     * Starts as "" rather than null, unlike pkNumber.
     */
    private String msisdn = "";

    public PkDialogData(){

    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public long getCountDown() {
        return countDown;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getInfoTextSpan() {
        return infoTextSpan;
    }

    public int getInfoTextSpanColor() {
        return infoTextSpanColor;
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

    public String getOutlineText() {
        return outlineText;
    }

    public String getSolidText() {
        return solidText;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isShowCountDown() {
        return showCountDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setInfoTextSpan(String infoTextSpan) {
        this.infoTextSpan = infoTextSpan;
    }

    public void setInfoTextSpanColor(int infoTextSpanColor) {
        this.infoTextSpanColor = infoTextSpanColor;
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

    public void setOutlineText(String outlineText) {
        this.outlineText = outlineText;
    }

    public void setSolidText(String solidText) {
        this.solidText = solidText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setShowCountDown(boolean showCountDown) {
        this.showCountDown = showCountDown;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getMessageYellowInfo() {
        return messageYellowInfo;
    }

    public void setMessageYellowInfo(String messageYellowInfo) {
        this.messageYellowInfo = messageYellowInfo;
    }

    public String getPkNumber() {
        return pkNumber;
    }

    public void setPkNumber(String pkNumber) {
        this.pkNumber = pkNumber;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
