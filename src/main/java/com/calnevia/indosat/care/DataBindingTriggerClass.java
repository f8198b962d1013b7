package com.calnevia.indosat.care;

import androidx.databinding.BindingBuildInfo;

/**
 * This class is deliberately empty. Its annotation triggers the generation of the
 * Data Binding base classes in this module.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {}
