package com.selvifen.modules.appWidget

/** A caller that takes a request's result or its failure alone (the quota widgets' dashboard fetch). */
interface CallbackListener<T> {
    fun onSuccess(t: T)

    fun onError(throwable: Throwable)
}
