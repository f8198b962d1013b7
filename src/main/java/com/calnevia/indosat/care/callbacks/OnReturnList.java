/*
 * Delivers a list of Stores with a size count, or a flag saying nothing was found.
 */
package com.calnevia.indosat.care.callbacks;

import com.calnevia.indosat.care.model.Stores;

import java.util.ArrayList;

public interface OnReturnList {
    public void resultList(ArrayList<Stores> result, int mSize);
    public void noListFound(boolean isNotFound);
}
