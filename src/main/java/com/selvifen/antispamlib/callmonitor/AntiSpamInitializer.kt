package com.selvifen.antispamlib.callmonitor

const val SUCCESS_RESPONSE="Success response"
const val SESSION_EXPIRED="Session Expired"
/**
 * Names of MIUI's security center package, permissions editor activity and intent action.
 */
const val COM_MIUI_SECURITYCENTER="com.miui.securitycenter"
const val COM_MIUI_PERMCENTER_PERMISSIONS_PERMISSIONS_EDITOR_ACTIVITY= "com.miui.permcenter.permissions.PermissionsEditorActivity"
const val MIUI_APP_PERM="miui.intent.action.APP_PERM_EDITOR"
