/*
 * Declares an empty class with no members or behaviour.
 */
package com.selvifen.antispamlib.callmonitor.common

class ServiceOne
