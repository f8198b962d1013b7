package com.selvifen.modules.rewards.model

/**
 * The "success" part of a reward Template (a claim's success screen). No code reads its fields yet.
 */
class ClaimSuccess
