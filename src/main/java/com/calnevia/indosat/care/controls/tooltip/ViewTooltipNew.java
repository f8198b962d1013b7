package com.calnevia.indosat.care.controls.tooltip;

/**
 * Tooltip anchored to a view; callers give the side of the anchor it is drawn on.
 */
public class ViewTooltipNew {

    public enum Position {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }
}
