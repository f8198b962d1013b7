package com.selvifen.modules.networkcoverage.model

import com.selvifen.dataclass.CommonObject

/** The getNetworkCoverage answer; data is null when it carries none. */
class NetworkCoverageObject(val data: NetworkCoverageData? = null) : CommonObject()
