package com.selvifen.appdynamicmodules.callbacks

// Example of a custom data type that might come from your library
data class CustomData(val id: String, val message: String, val timestamp: Long)
