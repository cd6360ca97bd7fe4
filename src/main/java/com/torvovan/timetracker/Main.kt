/*
 * Starts the desktop Compose app with one 700 by 900 dp window showing App, iconified at launch
 * only when the first argument is exactly --minimize.
 */
package com.torvovan.timetracker

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import org.jetbrains.compose.resources.painterResource
import timetracker.composeapp.generated.resources.Res
import timetracker.composeapp.generated.resources.icon

suspend fun main(args: Array<String>) {
    // Parse command-line args
    println(args)
    // Any other first argument, or none, opens the window normally.
    val minimized = args.isNotEmpty() && args[0] == "--minimize"

    // Start the Compose application
    application {
        val windowState = rememberWindowState(
            isMinimized = minimized,
            size = DpSize(700.dp, 900.dp),
        )
        // Closing this window ends the whole application, not just the window.
        Window(
            onCloseRequest = ::exitApplication,
            state = windowState,
            title = "TimeTrackerApp",
            icon = painterResource(Res.drawable.icon),
        ) {
            App()
        }
    }
}
