/*
 * Error reporting: every entry point prints the throwable's stack trace to standard error.
 */
package com.torvovan.timetracker

object Logger {
    fun logError(e: Throwable) = e.printStackTrace()

    fun error(e: Throwable) = logError(e)
}

fun logError(e: Throwable) = Logger.logError(e)

fun reportError(e: Throwable) = Logger.logError(e)
