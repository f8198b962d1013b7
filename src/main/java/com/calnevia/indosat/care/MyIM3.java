package com.calnevia.indosat.care;

import com.calnevia.indosat.care.activities.BaseActivity;

/**
 * The host activity the tour overlay and the legacy screens cast their context to; the profile and
 * viewport helpers they call come from BaseActivity.
 */
public class MyIM3 extends BaseActivity {
}
