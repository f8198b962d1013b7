// Stand-in for the partner bank pay-later SDK (not served by any registry): the navibar that the page describes.
package com.melrelor.wbcooperation.hybrid.view;

public class WBCHybridNaviBarView extends WBCHybridView {
    public String backgroundColor = "#FFFFFF";
    public final WBCHybridLabelView title = new WBCHybridLabelView();
    public final WBCHybridButtonView leftButton = new WBCHybridButtonView();
    public final WBCHybridButtonView moreButton = new WBCHybridButtonView();
    public final WBCHybridButtonView funcButton = new WBCHybridButtonView();
    public final WBCHybridButtonView rightButton = new WBCHybridButtonView();
}
