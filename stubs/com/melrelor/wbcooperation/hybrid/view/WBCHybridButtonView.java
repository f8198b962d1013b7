// Stand-in for the partner bank pay-later SDK (not served by any registry): a navibar button that the page describes.
package com.melrelor.wbcooperation.hybrid.view;

public class WBCHybridButtonView extends WBCHybridView {
    public final WBCHybridLabelView label = new WBCHybridLabelView();
    public final WBCHybridImageView image = new WBCHybridImageView();
    public String clickHandler = "";
}
