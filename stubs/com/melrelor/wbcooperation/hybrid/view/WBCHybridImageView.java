// Stand-in for the partner bank pay-later SDK (not served by any registry): an image (base64) that the page describes.
package com.melrelor.wbcooperation.hybrid.view;

public class WBCHybridImageView extends WBCHybridView {
    public String image64 = "";
}
