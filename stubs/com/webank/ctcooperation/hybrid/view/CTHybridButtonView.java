// Stand-in for the partner bank pay-later SDK (not served by any registry): a navibar button that the page describes.
package com.webank.ctcooperation.hybrid.view;

public class CTHybridButtonView extends CTHybridView {
    public final CTHybridLabelView label = new CTHybridLabelView();
    public final CTHybridImageView image = new CTHybridImageView();
    public String clickHandler = "";
}
