/*
 * Mutable holder for an update prompt: display strings, a current and an update version string, a
 * drawable id, a colour id for the message span, a request id, two flags and an untyped extra
 * object. All eight strings start as "", the booleans false, the ints zero and extraData null; the
 * setters store values as given, without checks. Nothing is compared here: currentVersion and
 * updateVersion sit side by side, and alreadyUpdated is an independent flag that callers set.
 */
package com.calnevia.indosat.care.model;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class InAppUpdateDialogData {

    /**
     * currentVersion and updateVersion are plain strings, so any ordering between them has to be
     * worked out by the caller.
     */
    private String iconUrl = "", title = "", message = "", messageSpan = "", solidText = "", outlineText = "", currentVersion = "", updateVersion = "";
    private boolean cancelable;
    /**
     * Drawable resource id; the setter takes an unannotated int, so the values it receives are not
     * checked.
     */
    private @DrawableRes int icon;
    private @ColorRes int messageSpanColor;
    /**
     * Caller-chosen identifier returned unchanged; it is 0 when never set.
     */
    private int requestId;
    /**
     * Not derived from the two version strings; it stays false until setAlreadyUpdated(true) is
     * called.
     */
    private boolean alreadyUpdated;
    private Object extraData;

    public InAppUpdateDialogData(){

    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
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

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public boolean isAlreadyUpdated() {
        return alreadyUpdated;
    }

    public void setAlreadyUpdated(boolean alreadyUpdated) {
        this.alreadyUpdated = alreadyUpdated;
    }

    /** What the dialog hands back with its answer, e.g. the update config; null when not set. */
    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
