package com.selvifen.dataclass

/**
 * Payload of the latest-update content detail. The app does not read its fields yet.
 */
class LatestUpdateData
