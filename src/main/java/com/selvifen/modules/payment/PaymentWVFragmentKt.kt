package com.selvifen.modules.payment
