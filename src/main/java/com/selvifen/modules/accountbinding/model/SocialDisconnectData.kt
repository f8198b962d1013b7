package com.selvifen.modules.accountbinding.model

/**
 * One language's texts of the social-disconnect popup (read from popup.json).
 */
class SocialDisconnectData
