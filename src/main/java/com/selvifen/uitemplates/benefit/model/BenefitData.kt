package com.selvifen.uitemplates.benefit.model

/**
 * One language's data of the benefit page (read from appconfig.json).
 */
class BenefitData
