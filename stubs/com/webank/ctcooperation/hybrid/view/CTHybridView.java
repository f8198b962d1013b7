// Stand-in for the partner bank pay-later SDK (not served by any registry): a native view that the page describes.
package com.webank.ctcooperation.hybrid.view;

public class CTHybridView {
    public boolean display;
}
