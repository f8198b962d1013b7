package com.selvifen.modules.managedevice.model

/**
 * The "info" part of the device-list data. Nothing reads its members yet.
 */
class InfoData
