// Stand-in for the partner bank pay-later SDK (not served by any registry): the navibar that the page describes.
package com.webank.ctcooperation.hybrid.view;

public class CTHybridNaviBarView extends CTHybridView {
    public String backgroundColor = "#FFFFFF";
    public final CTHybridLabelView title = new CTHybridLabelView();
    public final CTHybridButtonView leftButton = new CTHybridButtonView();
    public final CTHybridButtonView moreButton = new CTHybridButtonView();
    public final CTHybridButtonView funcButton = new CTHybridButtonView();
    public final CTHybridButtonView rightButton = new CTHybridButtonView();
}
