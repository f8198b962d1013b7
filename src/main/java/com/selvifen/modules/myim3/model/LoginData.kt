package com.selvifen.modules.myim3.model

/**
 * One language's login template. PageModulesViewModel only passes it on through mLoginDetails;
 * none of its keys is read yet.
 */
class LoginData
