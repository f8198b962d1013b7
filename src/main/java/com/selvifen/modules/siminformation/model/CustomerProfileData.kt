package com.selvifen.modules.siminformation.model

/**
 * The data part of the customer-profile response. Nothing reads its members yet.
 */
class CustomerProfileData
