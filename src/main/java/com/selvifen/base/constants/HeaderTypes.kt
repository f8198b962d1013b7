/*
 * Names the header layouts by their mix of text and image parts, plus NONE.
 */
package com.selvifen.base.constants

enum class HeaderTypes{
    TEXT,
    IMAGE,
    IMAGE_TEXT,
    IMAGE_TEXT_WHITE,
    TEXT_IMAGE,
    IMAGE_TEXT_IMAGE,
    PROFILE_IMAGE_IMAGE_MENU,
    PROFILE_IMAGE_IMAGE_CHAT,
    IMAGE_TEXT_TEXT,
    END_TEXT,
    MIDDLE_TEXT_END_TEXT,
    PROFILE_IMAGE_IMAGE,
    NONE,
    IMAGE_IMAGE_IMAGE
}
