/*
 * Marks the clicked tooltip read, then shows the tooltip one position after it in the
 * walkthrough's list. The step comes from the tooltip passed to the click, not from a stored one.
 */
package app.core.ui.widget.controls.tooltip;

import android.view.View;

import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.controls.tooltip.ITooltipListner;
import com.calnevia.indosat.care.controls.tooltip.TooltipModel;
import com.calnevia.indosat.care.controls.tooltip.TooltipWalkthrough;

public class TooltipNextCallback implements ITooltipListner {

    private final TooltipWalkthrough walkthrough;
    private final MyIM3New myIM3New;
    private final String screenName;

    public TooltipNextCallback(TooltipWalkthrough walkthrough, MyIM3New myIM3New, String screenName) {
        this.walkthrough = walkthrough;
        this.myIM3New = myIM3New;
        this.screenName = screenName;
    }

    @Override
    public void onTooltipItemClick(View view, TooltipModel tooltip) {
        walkthrough.setRuleRead(myIM3New, tooltip, true);
        int next = tooltip.getCurrentPosition() + 1;
        // With three tooltips, a click on position 2 gives next 3, which is not below 3, so the
        // walkthrough ends there.
        if (next < walkthrough.tooltips.size()) {
            walkthrough.showNextTooltip(myIM3New, walkthrough.tooltips.get(next), screenName);
        }
    }
}
