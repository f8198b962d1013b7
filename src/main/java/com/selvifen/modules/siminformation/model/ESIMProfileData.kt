package com.selvifen.modules.siminformation.model

/**
 * The data part of the eSIM customer-profile response. Nothing reads its members yet.
 */
class ESIMProfileData
