/*
 * Marks the tip fixed at construction as read and shows the one after it through
 * showTooltipWhenDrawn. The clicked tooltip argument is ignored, so each step needs its own
 * instance built with its own tip.
 */
package app.core.ui.widget.controls.tooltip;

import android.view.View;

import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.controls.tooltip.ITooltipListner;
import com.calnevia.indosat.care.controls.tooltip.TooltipModel;
import com.calnevia.indosat.care.controls.tooltip.TooltipWalkthrough;

public class TooltipShowCallback implements ITooltipListner {

    private final TooltipWalkthrough walkthrough;
    private final MyIM3New myIM3New;
    private final TooltipModel tip;
    private final String screenName;

    public TooltipShowCallback(TooltipWalkthrough walkthrough, MyIM3New myIM3New, TooltipModel tip, String screenName) {
        this.walkthrough = walkthrough;
        this.myIM3New = myIM3New;
        this.tip = tip;
        this.screenName = screenName;
    }

    @Override
    public void onTooltipItemClick(View view, TooltipModel tooltip) {
        walkthrough.setRuleRead(myIM3New, tip, true);
        // The stored tip, not the clicked tooltip, sets the step: a tip at position 0 leads to
        // position 1 when the list holds at least two tooltips.
        int next = tip.getCurrentPosition() + 1;
        if (next < walkthrough.tooltips.size()) {
            walkthrough.showTooltipWhenDrawn(myIM3New, walkthrough.tooltips.get(next), screenName);
        }
    }
}
