package com.selvifen.modules.kios.model

/**
 * The kios security questions. KiosViewModel only passes them on through
 * mSecurityQuestionLiveData; none of their keys is read yet.
 */
class SecurityQuestions
