package com.selvifen.modules.tnc.model

/**
 * The terms-and-conditions content of a CRTermsCondition response. Nothing reads its members yet.
 */
class CRTermsConditionObject
