package com.selvifen.modules.authentication.fragments
