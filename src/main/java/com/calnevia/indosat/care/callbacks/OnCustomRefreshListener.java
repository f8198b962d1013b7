/*
 * Single-method refresh callback that carries an arbitrary message object.
 */
package com.calnevia.indosat.care.callbacks;

public interface OnCustomRefreshListener {
    public void onRefresh(Object message);
}
