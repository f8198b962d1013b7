package com.selvifen.materialintro.animation

/**
 * The id may be null, so implementations must accept a call that carries no identifier.
 */
interface MaterialIntroListener {
    /**
     * Called when the user's clicked on the view associated with the material intro view.
     *
     * @param materialIntroViewId The identifier of the material intro view.
     */
    fun onUserClicked(materialIntroViewId: String?)
}
