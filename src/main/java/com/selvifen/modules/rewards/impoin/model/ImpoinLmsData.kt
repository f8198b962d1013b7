package com.selvifen.modules.rewards.impoin.model

/**
 * The "data" of an IMPoinLMSObject response. No code reads its fields yet.
 */
class ImpoinLmsData
