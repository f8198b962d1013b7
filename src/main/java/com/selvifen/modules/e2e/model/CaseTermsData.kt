package com.selvifen.modules.e2e.model

/**
 * The data of the "templatejson" answer that CaseTermsObject holds.
 */
class CaseTermsData
