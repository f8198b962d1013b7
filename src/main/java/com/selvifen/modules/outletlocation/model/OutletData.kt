package com.selvifen.modules.outletlocation.model

/**
 * The data part of the outlet-list response. Nothing reads its members yet.
 */
class OutletData
