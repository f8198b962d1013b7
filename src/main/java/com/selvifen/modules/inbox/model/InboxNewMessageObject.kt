package com.selvifen.modules.inbox.model

/**
 * Response of the new-inbox-message request. The app only triggers the request and reads none of
 * its fields.
 */
class InboxNewMessageObject
