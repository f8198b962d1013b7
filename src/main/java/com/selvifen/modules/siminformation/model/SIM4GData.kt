package com.selvifen.modules.siminformation.model

/**
 * The data part of the 4G-information response. Nothing reads its members yet.
 */
class SIM4GData
