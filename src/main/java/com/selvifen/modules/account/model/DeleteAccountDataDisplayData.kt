package com.selvifen.modules.account.model

/**
 * One language's display data of the delete-account details screen (read from appconfig.json).
 */
class DeleteAccountDataDisplayData
