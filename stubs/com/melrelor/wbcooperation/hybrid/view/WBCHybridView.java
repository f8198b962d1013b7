// Stand-in for the partner bank pay-later SDK (not served by any registry): a native view that the page describes.
package com.melrelor.wbcooperation.hybrid.view;

public class WBCHybridView {
    public boolean display;
}
