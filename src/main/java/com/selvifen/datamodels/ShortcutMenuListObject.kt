package com.selvifen.datamodels

/**
 * The widget quick actions block of the config. The app does not read its fields yet.
 */
class ShortcutMenuListObject
