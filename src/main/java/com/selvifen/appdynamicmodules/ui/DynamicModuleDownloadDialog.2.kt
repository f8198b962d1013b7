package com.selvifen.appdynamicmodules.ui

/**
 * Top-level constant, so it can be read without creating the dialog.
 */
const val TAG: String = "DynamicModuleDialog"
