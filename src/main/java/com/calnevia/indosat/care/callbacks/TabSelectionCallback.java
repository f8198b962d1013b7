/*
 * Reports a selected tab by its position and string label.
 */
package com.calnevia.indosat.care.callbacks;

public interface TabSelectionCallback {

    public void onTabSelected(int position, String tab);
}
