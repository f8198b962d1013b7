package com.selvifen.dialogs.model

/**
 * Read from popup.json: the popup shown when an attachment failed to upload.
 */
class E2EUploadFailed
