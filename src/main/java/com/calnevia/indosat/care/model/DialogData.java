/*
 * Mutable holder of dialog values: text strings, a drawable id, two colour resource ids, a
 * countdown length with its own flag, a request id and an untyped extra object. Every string field
 * starts as "", so its getter returns "" rather than null unless a setter is given null. Boolean
 * flags start false except showIcon, which starts true; the numeric fields start at zero and
 * extraData at null. The holder does no checking, and each setter stores exactly what it is given.
 */
package com.calnevia.indosat.care.model;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class DialogData {

    private String iconUrl = "", dialogHeaderTitle = "", title = "", message = "", messageSpan = "", paymentGradeTitle = "", infoText = "", infoTextSpan = "", solidText = "", outlineText = "",  errorMsg = "";
    /**
     * cancelable and showCountDown start false by default, and showHeader is set to false
     * explicitly; showIcon is the only flag that starts true, so isShowIcon returns true on a
     * fresh instance.
     */
    private boolean cancelable, showCountDown, showHeader = false, showIcon = true;
    /**
     * Marked as a drawable resource id and 0 until set; the setter's plain int parameter carries
     * no such annotation.
     */
    private @DrawableRes int icon;
    /**
     * Stored as a long with no unit fixed here; isShowCountDown is a separate flag, so a non-zero
     * countDown on its own leaves it false.
     */
    private long countDown;
    /**
     * Colour resource ids that go with messageSpan and infoTextSpan; both are 0 until set.
     */
    private @ColorRes int messageSpanColor, infoTextSpanColor;
    /**
     * Untyped payload; callers must cast what getExtraData returns to the type they stored.
     */
    private Object extraData;
    /**
     * Caller-chosen identifier returned unchanged; it is 0 when never set.
     */
    private int requestId;

    public DialogData(){

    }

    public String getDialogHeaderTitle() {
        return dialogHeaderTitle;
    }

    public void setDialogHeaderTitle(String dialogHeaderTitle) {
        this.dialogHeaderTitle = dialogHeaderTitle;
    }

    public String getPaymentGradeTitle() {
        return paymentGradeTitle;
    }

    public void setPaymentGradeTitle(String paymentGradeTitle) {
        this.paymentGradeTitle = paymentGradeTitle;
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

    public boolean isShowIcon() {
        return showIcon;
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

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }
}
