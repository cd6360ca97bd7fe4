/*
 * Drives the Tasks screen while setting up and checking the data behind it through a
 * RidangoWorkTimeService over the program's own web service, so each test prepares work, acts on
 * screen and then reads back what the service stored. openTasks comes first in every test: it logs
 * in as the demo user, saves an enabled jira account, optionally adds a first issue and only then
 * opens Tasks. Row controls are found by size and position instead of text. Clicks meant as a
 * user's go through invokeAndWait on the Swing thread, and waitUntil polls while advancing the
 * test clock.
 */
package com.torvovan.timetracker

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.torvovan.timetracker.di.ServiceLocator
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.swing.SwingUtilities
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import webservice.client.service.DateTime
import webservice.client.service.RidangoExternalAccountTypeLookup
import webservice.client.service.RidangoJiraIssueTable
import webservice.client.service.RidangoUserExternalAccountTable
import webservice.client.service.RidangoWorkJiraTable
import webservice.client.service.RidangoWorkTimeService
import webservice.client.service.RidangoWorkTimeTable

// Tasks screen: today's Jira work against the stand-in, with a saved Jira account
class TasksTest : AppTest() {
    private fun service() = RidangoWorkTimeService(ServiceLocator.getComponent().createWebService())

    /**
     * Blocks the test thread until the service returns the day's Jira work; tests compare its
     * order with the rows on screen: TT-101, TT-102, TT-103.
     */
    private fun today() = runBlocking { service().ridangoWorkTimeActionGetUserWorkJiraList(RidangoWorkJiraTable()) }

    /**
     * first throws NoSuchElementException when no work has that key, which fails the test instead
     * of giving null; work with a null issue never matches.
     */
    private fun work(key: String) = today().first { it.issue?.issueKey == key }

    // On the UI thread, as a user's click
    private fun SemanticsNodeInteraction.clickAsUser() = SwingUtilities.invokeAndWait { performClick() }

    /**
     * Everything is saved before Tasks opens, so the screen's first load sees it. expect is the
     * key to wait for, and a test that adds firstIssue must pass that key, because a day already
     * holding TT-105 shows only it and not TT-101.
     */
    private fun openTasks(firstIssue: String? = null, expect: String = "TT-101") {
        demoLogin()
        runBlocking {
            service().ridangoWorkTimeActionSaveUserExternalAccount(listOf(RidangoUserExternalAccountTable(
                apiUsername = "demo@mail.example", apiPassword = "jira-api-key", enabled = true, type = RidangoExternalAccountTypeLookup(0, "jira"))))
            firstIssue?.let { service().ridangoWorkTimeActionAddNewWorkIssueByIssueKey(RidangoJiraIssueTable(issueKey = it)) }
        }
        click("Tasks")
        waitForText(expect)
        // the Workdays screen has gone
        waitUntil { rule.onAllNodesWithContentDescription("More").fetchSemanticsNodes().size == 1 }
    }

    // Moves the test clock too: the program's messages show one after another, a few seconds each
    private fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        // The deadline is wall time. The condition is checked before each step, so one already
        // true returns without moving the clock; otherwise each round advances 100 ms and sleeps
        // 50 ms, until check throws "condition not met".
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met" }
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
    }

    // The round play/pause button of each row, in the rows' order
    private fun playButton(index: Int) = rule.onAllNodes(hasClickAction() and SemanticsMatcher("50 dp square") {
        // Counts only clickable nodes that are square and exactly 50 dp wide in pixels at the
        // rule's density; an index past the last match fails only when the node is used.
        it.size.width == it.size.height && it.size.width == with(rule.density) { 50.dp.roundToPx() }
    })[index]

    /**
     * A null start (never played) and a set end (paused) both give false.
     */
    private fun running(key: String) = work(key).let { it.lastTimeWatchStart != null && it.lastTimeWatchEnd == null }

    private fun search(text: String) = rule.onNode(hasSetTextAction() and hasText("Search by issue number or title")).performTextInput(text)

    /**
     * text is the entry's full label, which for adding carries the searched key: "Add jira issue
     * TT-104" after searching TT-104.
     */
    private fun action(text: String) {
        rule.onNodeWithContentDescription("More").clickAsUser()
        waitForText(text)
        rule.onNodeWithText(text).clickAsUser()
    }

    @Test
    fun showsTodaysJiraTasksRefreshedWhenTheDayHasNone() {
        openTasks()
        waitForText("TT-103")
        rule.onNodeWithText("Login screen keeps the old e-mail after log out").assertExists()
        // no time tracked yet: 00 h 00 m on each
        assertEquals(6, rule.onAllNodes(hasSetTextAction() and hasText("00")).fetchSemanticsNodes().size)
        // Nothing was stored for today before Tasks opened, yet the service now holds these three
        // issues, in the order the rows show them.
        assertEquals(listOf("TT-101", "TT-102", "TT-103"), today().map { it.issue?.issueKey })
    }

    @Test
    fun searchesByIssueKeyOrTitle() {
        openTasks()
        // Matching ignores case: "bulk entry" is in TT-102's title "Bulk entry of work days from
        // text lines" and in neither of the other two.
        search("bulk entry")
        waitUntil { rule.onAllNodesWithText("TT-101").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("TT-102").assertExists()
        rule.onNodeWithText("TT-103").assertDoesNotExist()
        // The field now holds "bulk entry" and is found by it; the lower-case "tt-103" still finds
        // the key TT-103.
        rule.onNode(hasSetTextAction() and hasText("bulk entry")).performTextReplacement("tt-103")
        waitUntil { rule.onAllNodesWithText("TT-102").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("TT-103").assertExists()
    }

    @Test
    fun playsAndPausesOneTaskAtATime() {
        openTasks()
        waitForText("TT-103")
        playButton(0).clickAsUser()
        waitUntil { running("TT-101") }
        waitForText("00:00:02")
        playButton(1).clickAsUser()
        waitUntil { running("TT-102") && !running("TT-101") }
        assertTrue(work("TT-101").workSeconds >= 2)
        playButton(1).clickAsUser()
        waitUntil { !running("TT-102") }
        assertTrue(today().none { running(it.issue!!.issueKey!!) })
    }

    @Test
    fun correctsATasksTrackedTime() {
        openTasks()
        waitForText("TT-103")
        // The collection is queried again at each use. Index 0 is the first row's hours and 1 its
        // minutes, and row keeps the hours field's bounds to find that row's submit icon.
        val fields = rule.onAllNodes(hasSetTextAction() and hasText("00"))
        val row = fields[0].fetchSemanticsNode().boundsInRoot
        // Minutes go first: once the hours read 1, they no longer match "00", and index 1 would
        // point at the second row's hours.
        fields[1].performTextReplacement("30")
        fields[0].performTextReplacement("1")
        // the submit icon next to the first row's fields
        rule.onNode(hasClickAction() and SemanticsMatcher("15 dp icon in the row") {
            // Its vertical centre has to lie between the hours field's top and bottom, which
            // places the icon in the first row.
            it.size.width == with(rule.density) { 15.dp.roundToPx() } && it.boundsInRoot.center.y in row.top..row.bottom
        }).clickAsUser()
        // 1 h 30 m is 3600 + 1800 = 5400 seconds.
        waitUntil { work("TT-101").workSeconds == 5400 }
        waitUntil { rule.onAllNodesWithText("Task time updated").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun addsAJiraIssueByItsKey() {
        openTasks()
        search("TT-104")
        action("Add jira issue TT-104")
        waitForText("Play and pause timer for today's Jira issues")
        assertEquals("TT-104", today().last().issue?.issueKey)
    }

    @Test
    fun anIssueKeyTheServiceRefusesAddsNothing() {
        openTasks()
        search("TT-999")
        action("Add jira issue TT-999")
        waitUntil { rule.onAllNodesWithText("Something went wrong").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(3, today().size)
    }

    @Test
    fun refreshesTodaysTasks() {
        openTasks(firstIssue = "TT-105", expect = "TT-105")
        rule.onNodeWithText("TT-101").assertDoesNotExist()
        // an hour on TT-105 tracked meanwhile elsewhere shows with the refreshed list
        runBlocking { service().ridangoWorkTimeActionWorkIssueSetWorkSeconds(work("TT-105").copy(workSeconds = 3600)) }
        action("Refresh today tasks")
        waitForText("TT-101")
        // Refresh brings back TT-101 to TT-103 beside TT-105: four in all.
        assertEquals(4, today().size)
        waitUntil { rule.onAllNodes(hasSetTextAction() and hasText("01")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun publishesTheDaysWorkToJiraAfterConfirmation() {
        openTasks()
        runBlocking {
            // timeInNanos is filled from System.currentTimeMillis here, and 8 * 3600_000 is eight
            // hours in those units. Without such a work day, publishing opens the add form
            // instead, as the next test shows.
            val now = System.currentTimeMillis()
            service().ridangoWorkTimeActionSaveWorkTime(RidangoWorkTimeTable(
                date = DateTime(timeInNanos = now), start = DateTime(timeInNanos = now - 8 * 3600_000), end = DateTime(timeInNanos = now)))
            service().ridangoWorkTimeActionWorkIssueSetWorkSeconds(work("TT-102").copy(workSeconds = 3600))
        }
        rule.onNodeWithText("Publish").clickAsUser()
        waitForText("Publish tasks work")
        // The dialog lists each task with work as key - title; TT-102's 3600 s shows as 01:00:00.
        waitForText("TT-102 - Bulk entry of work days from text lines")
        waitForText("01:00:00")
        // the dialog's confirm button
        rule.onAllNodesWithText("Publish")[1].clickAsUser()
        waitUntil { work("TT-102").jiraEntryDateTime != null }
        assertTrue(work("TT-102").workLog!!.startsWith("1:00 logged on"))
    }

    @Test
    fun publishingADayWithNoWorkDayLandsOnAddingOne() {
        openTasks()
        runBlocking { service().ridangoWorkTimeActionWorkIssueSetWorkSeconds(work("TT-101").copy(workSeconds = 600)) }
        rule.onNodeWithText("Publish").clickAsUser()
        waitForText("Publish tasks work")
        rule.onAllNodesWithText("Publish")[1].clickAsUser()
        waitForText("Add work time")
        waitForText("Date: " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
        assertNull(work("TT-101").jiraEntryDateTime)
    }

    @Test
    fun showsEachIssueKeyAsItsLink() {
        openTasks()
        // a click opens https://issues.example/browse/TT-101 in the browser
        val link = rule.onNodeWithText("TT-101").assert(hasClickAction()).fetchSemanticsNode()
        val layout = mutableListOf<TextLayoutResult>()
        // The action fills layout with the node's text layout, whose style carries the underline;
        // action!! throws if the node lacks the action.
        link.config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        assertEquals(TextDecoration.Underline, layout[0].layoutInput.style.textDecoration)
    }
}
