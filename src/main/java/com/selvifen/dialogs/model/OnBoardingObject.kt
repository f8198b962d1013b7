package com.selvifen.dialogs.model

/**
 * The appconfig.json asset page as the mission-and-rank repository asks for it. No code reads its
 * fields yet.
 */
class OnBoardingObject
