/*
 * View model for the home screen that adds nothing to BaseViewModel.
 */
package com.calnevia.indosat.care.modules.home;

import com.calnevia.indosat.care.BaseViewModel;

public class HomeViewModel extends BaseViewModel {

    public HomeViewModel() {
        super();
    }

}
