package com.torvovan.timetracker

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun opensOnLoginAndTheMenuMovesBetweenScreens() {
        startApp()
        rule.onNodeWithText("Demo login").assertExists()
        rule.onNodeWithText("Demo login").performClick()
        waitForText("Tasks")
        rule.onNodeWithText("Tasks").performClick()
        waitForText("Search by issue number or title")
        rule.onNodeWithText("Workdays").performClick()
        waitForText("Add accounts")
    }
}
