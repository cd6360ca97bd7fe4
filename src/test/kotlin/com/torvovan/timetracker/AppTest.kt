package com.torvovan.timetracker

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.sun.net.httpserver.HttpServer
import java.util.prefs.Preferences
import org.junit.After
import org.junit.Before
import org.junit.Rule

// The program against the stand-in web service on the program's default address, with no stored login
abstract class AppTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        Preferences.userRoot().remove("userData")
        server = standin.start(9000)
    }

    @After
    fun stopServer() {
        // screen transitions end before the window closes
        rule.mainClock.advanceTimeBy(2000)
        server.stop(0)
    }

    // The menu shell closes its drawer on every composition, an animation that never settles under the test clock:
    // the clock moves by hand
    fun startApp() {
        rule.mainClock.autoAdvance = false
        rule.setContent { App() }
        waitForText("Demo login")
    }

    fun waitForText(text: String, timeoutMillis: Long = 10_000) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (rule.onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "no text '$text' on screen" }
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
        }
    }

    fun demoLogin() {
        startApp()
        rule.onNodeWithText("Demo login").performClick()
        waitForText("Workdays")
    }
}
