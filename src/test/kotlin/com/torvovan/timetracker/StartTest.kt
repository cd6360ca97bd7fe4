/*
 * Starts the app, clicks Demo login and checks that the menu reaches Tasks and Workdays, each
 * known by a text shown there.
 */
package com.torvovan.timetracker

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
}
