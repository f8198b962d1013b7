/*
 * Mutable holder for one walkthrough tip: the view it points at, its text and placement, the rule
 * key under which its read state is stored, and its index and count within the sequence being
 * shown.
 */
package com.calnevia.indosat.care.controls.tooltip;

import android.view.View;

public class TooltipModel {

    public View anchorView;
    public String title;
    public String description;
    public ViewTooltipNew.Position position;
    public String rule;
    /**
     * Zero-based index within the shown sequence, compared against the list size to decide whether
     * a tip is still shown.
     */
    public int currentPosition;
    public int totalItems;
    /**
     * Stays -1 unless the template supplies a moduleid, and -1 is also the fallback when a
     * template entry lacks one.
     */
    public int moduleId = -1;

    /**
     * currentPosition and totalItems stay 0 here and are filled in only when a list of tips is
     * numbered for display.
     */
    public TooltipModel(View anchorView, String title, String description, ViewTooltipNew.Position position, String rule) {
        this.anchorView = anchorView;
        this.title = title;
        this.description = description;
        this.position = position;
        this.rule = rule;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ViewTooltipNew.Position getPosition() {
        return position;
    }

    public void setPosition(ViewTooltipNew.Position position) {
        this.position = position;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
