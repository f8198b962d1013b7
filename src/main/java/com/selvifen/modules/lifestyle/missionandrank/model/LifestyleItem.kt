package com.selvifen.modules.lifestyle.missionandrank.model

/** One entry of the "lifestyle" list of [LifeStyleResponse]. */
class LifestyleItem
