/*
 * Each constant carries a fixed lowercase string in aFileName, which in most cases is the constant
 * name in lower case.
 */
package com.selvifen.common.constants

enum class BGConstants(val aFileName: String) {
    OLD_BG_IMAGE("old_bg_image"),
    HOME("home"),
    LIFESTYLE("lifestyle"),
    BUY("buy"),
    REWARDS("rewards"),
    ACCOUNT("account"),
    USER_ACTIVE_PACKS("user_active_packs"),
    PACKAGE_USAGE_DETAILS("package_usage_details"),
    PLATINUM_ADV_REWARDS("platinum_adv_rewards"),
    PACKAGE_ROAMING_DETAILS("package_roaming_details"),
    /**
     * The string here is platinum_referral_postpaid, which does not follow the constant's name.
     */
    PLATINUM_LANDING_BG("platinum_referral_postpaid"),
    PLATINUM_REFERRAL_TNC("platinum_referral_tnc"),
    ANTI_ONBOARDING("anti_onboarding"),
    MFS_BG("mfs_bg"),
    DEFAULT("default"),
    NEW_APP_UPDATE("new_app_update"),
    KIOS_BG("kios")
}
