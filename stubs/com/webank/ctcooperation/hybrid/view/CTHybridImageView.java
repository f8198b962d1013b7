// Stand-in for the partner bank pay-later SDK (not served by any registry): an image (base64) that the page describes.
package com.webank.ctcooperation.hybrid.view;

public class CTHybridImageView extends CTHybridView {
    public String image64 = "";
}
