package com.torvovan.timetracker

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import javax.swing.SwingUtilities
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun opensOnLoginAndTheMenuMovesBetweenScreens() {
        startApp()
        click("Demo login")
        waitForText("Tasks")
        click("Tasks")
        waitForText("Search by issue number or title")
        click("Workdays")
        waitForText("Add accounts")
    }

    @Test
    fun theDrawerStaysOpen() {
        demoLogin()
        rule.onNodeWithContentDescription("Back").let { node -> SwingUtilities.invokeAndWait { node.performClick() } }
        // the open drawer's scrim offers to close it, and still does a second later
        val scrim = hasContentDescription("Close navigation menu")
        val end = System.currentTimeMillis() + 10_000
        while (rule.onAllNodes(scrim).fetchSemanticsNodes().isEmpty()) check(System.currentTimeMillis() < end) { "no open drawer" }
        Thread.sleep(1000)
        rule.onNode(scrim).assertExists()
    }
}
