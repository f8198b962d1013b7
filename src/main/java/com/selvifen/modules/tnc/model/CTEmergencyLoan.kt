package com.selvifen.modules.tnc.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the emergency-loan terms request. Nothing reads its members yet.
 */
class CTEmergencyLoan : CommonObject()
