/*
 * Wraps a Hashtable of string attributes so that the getter returns "" for a missing key and the
 * setter silently ignores empty keys and null values, because Hashtable itself rejects nulls.
 */
package com.calnevia.indosat.care.common;

import android.text.TextUtils;

import java.util.Hashtable;

public class Item extends Hashtable<String, String> {

    public String getAttribute(String key) {
        if (get(key) != null) {
            return get(key);
        } else {
            return "";
        }
    }

    public void setAttribute(String attributeKey, String attributeValue) {
        if (!TextUtils.isEmpty(attributeKey) && attributeValue != null)
            put(attributeKey, attributeValue);
    }

}
