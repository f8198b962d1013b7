// Stand-in for the partner bank pay-later SDK (not served by any registry): a text label that the page describes.
package com.melrelor.wbcooperation.hybrid.view;

public class WBCHybridLabelView extends WBCHybridView {
    public String text = "";
    public String colorHex = "#000000";
    public String fontSize = "17";
}
