package com.selvifen.modules.myim3.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the personalised-banners request. Nothing reads its members yet.
 */
class PersonalisedBannersResponse : CommonObject()
