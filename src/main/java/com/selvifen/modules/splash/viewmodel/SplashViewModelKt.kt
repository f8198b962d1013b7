/*
 * Preference keys recording which server splash date each language's image was downloaded for.
 */
package com.selvifen.modules.splash.viewmodel

const val SPLASH_LOCAL_DATE_KEY_EN = "SPLASH_LOCAL_DATE_EN"

const val SPLASH_LOCAL_DATE_KEY_ID = "SPLASH_LOCAL_DATE_ID"
