/*
 * Singleton of desktop helpers: the dispatcher for blocking work, the app name, the system
 * clipboard, popups through the notify-send command, and an OS check. Each call that can fail
 * catches the exception and prints its stack trace, so callers get no failure signal.
 */
package com.torvovan.timetracker.g

import androidx.compose.runtime.Composable
import java.awt.Toolkit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DesktopServices {

    val platform: Platform = Platform.desktop

    fun getIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    fun getAppName(): String {
        return "Time Tracker for Example Client"
    }

    @Composable
    fun renderContent() {
    }

    fun copyToClipboard(text: String) {
        try {
            val selection = java.awt.datatransfer.StringSelection(text)
            val clipboard = Toolkit.getDefaultToolkit().systemClipboard
            // A null owner means no callback when another program later takes the clipboard.
            clipboard.setContents(selection, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkText(text: String) {
    }

    fun showNotification(notificationText: String?) {
        try {
            if (notificationText != null) {
                // Null text shows nothing; otherwise notify-send starts with a 5000 ms timeout and
                // is never awaited.
                ProcessBuilder(
                    "notify-send",
                    "-t",
                    "5000",
                    "-a",
                    "Time Tracker",
                    "Time Tracker",
                    notificationText
                ).start()
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isLinux(): Boolean {
        return try {
            // Only an exact "Linux" counts; an exception, such as a SecurityException, yields
            // false.
            System.getProperty("os.name") == "Linux"
        }
        catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
