/*
 * Adds no state or behavior to BaseViewModel; only a no-argument constructor is declared.
 */
package com.calnevia.indosat.care.modules.buy;

import com.calnevia.indosat.care.BaseViewModel;

public class BuyViewModel extends BaseViewModel {
    public BuyViewModel() {
    }
}
