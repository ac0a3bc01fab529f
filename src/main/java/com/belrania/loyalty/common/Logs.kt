/*
 * Groups level-named logging calls in one object; each takes a message string and returns nothing.
 */
package com.belrania.loyalty.common

object Logs {
    private val isLoggable = false

    fun logInfo(string: String) {
    }

    fun logError(string: String) {
    }

    fun logDebug(string: String) {
    }

    fun logVerbose(string: String) {
    }

    fun logWarning(string: String) {
    }
}
