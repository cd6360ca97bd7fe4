/*
 * Base class for the UI tests. Before each test it removes the stored "userData" preference,
 * starts the standin server and points the webservice.url property at that server's port. After
 * each test it stops the server. Subclasses call startApp or demoLogin, then poll the semantics
 * tree with waitForText.
 */
package com.torvovan.timetracker

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.sun.net.httpserver.HttpServer
import java.util.prefs.Preferences
import javax.swing.SwingUtilities
import org.junit.After
import org.junit.Before
import org.junit.Rule

// The program against its own stand-in web service, with no stored login
abstract class AppTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        Preferences.userRoot().remove("userData")
        server = standin.start(0)
        System.setProperty("webservice.url", "http://localhost:${server.address.port}/")
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    fun startApp() {
        rule.setContent { App() }
        waitForText("Demo login")
    }

    fun waitForText(text: String, timeoutMillis: Long = 10_000) {
        val end = System.currentTimeMillis() + timeoutMillis
        // Polls every 50 ms with substring matching and fails through check once the deadline
        // passes. With the default, it gives up after 10 seconds.
        while (rule.onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "no text '$text' on screen" }
            Thread.sleep(50)
        }
    }

    // Input reaches the program on the UI thread, as a user's does: navigation runs there only
    fun click(text: String) = rule.onNodeWithText(text).let { node -> SwingUtilities.invokeAndWait { node.performClick() } }

    fun demoLogin() {
        startApp()
        click("Demo login")
        waitForText("Workdays")
    }
}
