package com.selvifen.modules.payment.model

/**
 * The "consenttrans" entry of a package activation answer; PackageActivateData only carries it,
 * and none of its keys is read yet.
 */
class ConsentTrans
