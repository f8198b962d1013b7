/*
 * Contract for reacting to a tap on a tooltip item.
 */
package com.calnevia.indosat.care.controls.tooltip;

import android.view.View;

public interface ITooltipListner {
    void onTooltipItemClick(View view, TooltipModel tooltip);
}
