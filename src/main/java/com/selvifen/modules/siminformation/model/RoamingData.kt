package com.selvifen.modules.siminformation.model

/**
 * The data part of the roaming response. Nothing reads its members yet.
 */
class RoamingData
