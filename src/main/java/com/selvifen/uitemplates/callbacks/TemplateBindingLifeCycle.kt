package com.selvifen.uitemplates.callbacks

import com.selvifen.uitemplates.BaseTemplate

/**
 * Template binding life cycle
 *
 */
interface TemplateBindingLifeCycle {

    /**
     * Require binding to be performed
     *
     * @param aBaseTemplate - A child class of base template
     */
    fun onBinding(aBaseTemplate: BaseTemplate)
}
