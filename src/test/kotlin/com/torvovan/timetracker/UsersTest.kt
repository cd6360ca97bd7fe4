/*
 * Drives the admin's users overview and checks its effects on standin.running.users, the list the
 * tests also fill and read directly. openUsers comes first in each test: it adds an extra user
 * with id 100, starts the app, logs in as the admin and reaches the overview through the gear and
 * Settings. Row actions go through each row's More menu. waitForNoText polls, with the test clock
 * advancing, until a text leaves the screen.
 */
package com.torvovan.timetracker

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.height
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import webservice.client.service.RidangoUserTable

// The users overview: the admin logs in, opens Settings with the gear and the overview from there
class UsersTest : AppTest() {
    /**
     * A getter, so every use reads the list as it is at that moment: filled before startApp,
     * checked after UI actions.
     */
    private val users get() = standin.running.users

    // a click that navigates must run on the UI thread
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    private fun openUsers() {
        users.add(RidangoUserTable(id = 100, email = "new@mail.example", password = "newpassword"))
        startApp()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("user@mail.example")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("timetrackeradmin")
        rule.onAllNodes(hasText("Login") and hasClickAction())[0].performClick()
        waitForText("Workdays")
        // The gear is the clickable node with an empty content description beside Back. tap sends
        // the OnClick semantics action rather than a touch.
        rule.onNode(hasClickAction() and hasContentDescription("") and hasAnySibling(hasContentDescription("Back"))).tap()
        waitForText("Users overview")
        rule.onNode(hasText("Users overview") and hasClickAction()).tap()
        waitForText("new@mail.example")
    }

    private fun waitForNoText(text: String) {
        // Substring match: any node containing text keeps the loop going. It runs for at most ten
        // seconds of wall time and advances the clock 100 ms per round.
        val end = System.currentTimeMillis() + 10_000
        while (rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()) {
            check(System.currentTimeMillis() < end) { "text '$text' still on screen" }
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
        }
    }

    // one action of a row's "More" menu
    private fun rowAction(email: String, action: String) {
        // hasText matches a whole text, so "demo" selects demo's row and not one whose email
        // merely contains demo.
        rule.onNode(hasContentDescription("More") and hasAnyAncestor(hasText(email))).performClick()
        waitForText(action)
        rule.onNode(hasText(action) and hasClickAction()).performClick()
    }

    private fun changeDemo(email: String, password: String) {
        rowAction("demo", "Change user info")
        waitForText("Save")
        rule.onNode(hasSetTextAction() and hasText("Email")).performTextReplacement(email)
        rule.onNode(hasSetTextAction() and hasText("Password")).performTextInput(password)
        rule.onNode(hasText("Save") and hasClickAction()).performClick()
        // Save leaves both when the change is accepted and when it is refused;
        // aChangeTheServiceRefusesShowsAnError waits for the error only after this.
        waitForNoText("Save")
    }

    @Test
    fun listsUsersAndMarksTheUnconfirmed() {
        openUsers()
        rule.onNodeWithText("demo").assertExists()
        rule.onNodeWithText("user@mail.example").assertExists()
        // an unconfirmed user's row is taller and has the confirm button
        val rowHeight = { email: String -> rule.onNode(hasText(email) and hasAnyDescendant(hasContentDescription("More"))).getBoundsInRoot().height }
        // The node holding the email and a More button is the whole row: 80 dp for the unconfirmed
        // user, 50 dp for a confirmed one.
        assertEquals(80.dp, rowHeight("new@mail.example"))
        assertEquals(50.dp, rowHeight("demo"))
        rule.onAllNodes(hasText("Confirm user")).assertCountEquals(1)
    }

    @Test
    fun searchesByEmail() {
        openUsers()
        rule.onNode(hasSetTextAction()).performTextInput("new@")
        waitForNoText("demo")
        rule.onNodeWithText("new@mail.example").assertExists()
        rule.onAllNodes(hasText("user@mail.example")).assertCountEquals(0)
    }

    @Test
    fun deletesAUserAfterConfirmation() {
        openUsers()
        rowAction("demo", "Delete user")
        waitForText("Delete user demo?")
        // Whole-text matching finds the dialog's Delete button and not the "Delete user" entry or
        // the title.
        rule.onNode(hasText("Delete") and hasClickAction()).performClick()
        waitForNoText("demo")
        assertNull(users.firstOrNull { it.email == "demo" })
    }

    @Test
    fun confirmsAUser() {
        openUsers()
        rule.onNode(hasText("Confirm user") and hasClickAction()).performClick()
        waitForText("Confirm user new@mail.example?")
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()
        waitForNoText("Confirm user")
        assertNotNull(users.first { it.email == "new@mail.example" }.confirmedDateTime)
    }

    @Test
    fun changesAUsersEmailAndPassword() {
        openUsers()
        changeDemo("demo@mail.example", "newdemopassword")
        waitForText("demo@mail.example")
        assertEquals("newdemopassword", users.first { it.email == "demo@mail.example" }.password)
    }

    @Test
    fun aChangeTheServiceRefusesShowsAnError() {
        openUsers()
        changeDemo("demo", "short")
        waitForText("Something went wrong")
        // The refused change leaves demo's email and its password timetrackerdemo as they were.
        assertEquals("timetrackerdemo", users.first { it.email == "demo" }.password)
    }
}
