package com.selvifen.antispamlib.callmonitor.utils

/* synthetic */ class GetLocalCallLogExternalSyntheticApiModelOutline0
