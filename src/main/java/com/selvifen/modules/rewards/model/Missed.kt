package com.selvifen.modules.rewards.model

/**
 * The "missed" part of a reward Template. No code reads its fields yet.
 */
class Missed
