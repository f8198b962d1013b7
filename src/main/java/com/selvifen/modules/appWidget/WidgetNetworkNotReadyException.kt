/*
 * An exception with a fixed message and no cause, raised when the widget network is not ready.
 */
package com.selvifen.modules.appWidget

class WidgetNetworkNotReadyException : Exception("Widget network not ready")
