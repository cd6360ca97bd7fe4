/*
 * Drives the Workdays screen as the demo user, while reading and writing that user's days through
 * a separate RidangoWorkTimeService that logs in on its own with the demo credentials.
 * openWorkdays stores days and, unless told not to, a ridangoHr account, and only then logs in, so
 * the list's first load includes them. twoDays puts two days of last month into the service's bulk
 * text format, and most expected dates, balances and export lines derive from it. UI actions run
 * on the Swing thread through onUi, and until polls wall time without moving the test clock. Two
 * tests check DateTimeConverter directly.
 */
package com.torvovan.timetracker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.torvovan.timetracker.di.ServiceLocator
import com.torvovan.timetracker.time.DateTimeConverter
import com.torvovan.timetracker.time.UserSettings
import java.awt.FileDialog
import java.awt.Toolkit
import java.awt.Window
import java.awt.datatransfer.DataFlavor
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.swing.SwingUtilities
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import webservice.client.WebUtilsService
import webservice.client.service.RidangoExternalAccountTypeLookup
import webservice.client.service.RidangoUserApiKeyTable
import webservice.client.service.RidangoUserExternalAccountTable
import webservice.client.service.RidangoUserTable
import webservice.client.service.RidangoWorkTimeService
import webservice.client.service.RidangoWorkTimeTable

class WorkDaysTest : AppTest() {
    // Two days of last month, the newest +40 min over 8 h, the other -30 min: the export's default range
    private val month = LocalDate.now().minusMonths(1)
    /**
     * Day and month without zero padding, "1.4." for month 4, as the rows and the export print
     * them.
     */
    private val first = "1.${month.monthValue}."
    private val second = "2.${month.monthValue}."
    /**
     * Line fields: date, start-end, lunch start and lunch minutes. The trailing H makes the second
     * day Home in the export, while the first is Office; +40 and -30 net the +10m balance.
     */
    private val twoDays = "${first}${month.year},8:00-16:00,11:30,30\n${second}${month.year},8:10-17:20,11:00,30,H"

    /**
     * Uses its own service on the webservice.url property, not the program's; !! fails the test
     * when the login gives null.
     */
    private fun login(email: String, password: String) = runBlocking {
        RidangoWorkTimeService(WebUtilsService(System.getProperty("webservice.url")))
            .ridangoWorkTimeActionCheckUserLogin(RidangoUserApiKeyTable(email = email, password = password))!!
    }

    // The demo user's data, read and written apart from the program
    private fun service() = RidangoWorkTimeService(WebUtilsService(System.getProperty("webservice.url"), "demo:" + login("demo", "timetrackerdemo").apiKey))

    /**
     * The tests treat the first entry as the newest day; addsManyDaysFromTextLines gets the days
     * as [2, 1].
     */
    private fun workTimes() = runBlocking { service().ridangoWorkTimeActionGetUserWorkTimes(RidangoWorkTimeTable()) }

    // Stores the days, then (unless told not to) a Staff Portal account, and opens Workdays as the demo user
    private fun openWorkdays(days: String = twoDays, account: Boolean = true) {
        val service = service()
        runBlocking {
            // With an empty days string nothing is stored, and openWorkdays waits for the Add
            // accounts prompt instead of a row.
            if (days.isNotEmpty()) service.ridangoWorkTimeActionBulkSaveWorkTime(RidangoWorkTimeTable(text = days))
            if (account) service.ridangoWorkTimeActionSaveUserExternalAccount(listOf(RidangoUserExternalAccountTable(
                apiUsername = "demo@mail.example", apiPassword = "secret", enabled = true, type = RidangoExternalAccountTypeLookup(0, "ridangoHr"))))
        }
        demoLogin()
        // "min (8:" is part of every row's text, as in "8h 0 min (8:00 - 16:00)", so it shows once
        // any day is listed.
        waitForText(if (days.isEmpty()) "Add accounts" else "min (8:")
    }

    /**
     * invokeAndWait blocks until the action ends on the Swing event thread, and an exception
     * thrown there comes back wrapped in InvocationTargetException.
     */
    private fun onUi(node: SemanticsNodeInteraction, action: SemanticsNodeInteraction.() -> Unit) = SwingUtilities.invokeAndWait { node.action() }

    /**
     * onNodeWithText fails on more than one match, so the text must pick one node.
     */
    private fun clickText(text: String) = onUi(rule.onNodeWithText(text, substring = true)) { performClick() }

    /**
     * Unlike waitUntil in TasksTest, this waits only on wall time, ten seconds at most, and never
     * advances the test clock.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    private fun gone(text: String) = until { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() }

    private fun openMenu(item: String) {
        onUi(rule.onNodeWithContentDescription("More")) { performClick() }
        waitForText(item)
        clickText(item)
    }

    // the round button under the list
    private fun openAddWorkTime() {
        // The add button is the Button-role node with a child whose content description is empty;
        // the unmerged tree keeps that icon as its own child node.
        val add = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnyChild(hasContentDescription(""))
        onUi(rule.onNode(add, useUnmergedTree = true)) { performClick() }
        waitForText("Add work time")
    }

    // whether the option's check mark shows in the selection colour
    private fun shownSelected(option: String) = rule.onNodeWithText(option).captureToImage().toPixelMap()
        .let { pixels -> (0 until pixels.width).any { x -> (0 until pixels.height).any { y -> pixels[x, y] == Color(0xFF007AFF) } } }

    // a converter whose settings zone is neither the system's nor the one asked for below
    private fun converter() = DateTimeConverter().apply { settings = UserSettings("en", TimeZone.of("Asia/Tokyo")) }

    @Test
    fun listsTheWorkDaysNewestFirstWithTheBalance() {
        openWorkdays()
        waitForText("+10m")
        // Each row's text pieces are joined into one string, newest row first.
        val rows = rule.onAllNodes(hasText("min (8:", substring = true)).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }
        assertTrue(rows[0], rows[0].contains("$second, 9h 10 min (8:10 - 17:20), 30 min"))
        assertTrue(rows[1], rows[1].contains("$first, 8h 0 min (8:00 - 16:00), 30 min"))
        // a 5 h 30 min day on the 3rd takes the total below 8 h a day: -2h 20m once the list loads again
        runBlocking { service().ridangoWorkTimeActionBulkSaveWorkTime(RidangoWorkTimeTable(text = "3.${month.monthValue}.${month.year},9:00-15:00,12:00,30")) }
        // Going to Tasks and back makes Workdays load the list again.
        click("Tasks")
        waitForText("Search by issue number or title")
        click("Workdays")
        waitForText("-2h 20m")
    }

    @Test
    fun searchesTheWorkDays() {
        openWorkdays()
        onUi(rule.onNode(hasSetTextAction())) { performTextInput(first) }
        gone(second)
        rule.onNodeWithText("8h 0 min", substring = true).assertExists()
    }

    @Test
    fun opensOneWorkDay() {
        openWorkdays()
        clickText(second)
        waitForText("Workday period: ")
        // 8:10 to 17:20 is 9 h 10 min, and lunch from 11:00 for 30 minutes ends at 11:30.
        rule.onNodeWithText("17:20 (9h 10 min)", substring = true).assertExists()
        rule.onNodeWithText("11:30 (30 min)", substring = true).assertExists()
        for (target in listOf("Lit time tracker", "Staff Portal", "Jira")) rule.onNodeWithText(target).assertExists()
        // Three targets, none published, give Publish (3).
        assertEquals(3, rule.onAllNodesWithText("not published").fetchSemanticsNodes().size)
        rule.onNodeWithText("Publish (3)").assertExists()
    }

    @Test
    fun publishesADayAgain() {
        openWorkdays()
        clickText(second)
        clickText("Publish (3)")
        until { workTimes().first().ridangoHrEntryDateTime != null }
        // closed and opened again, the day shows its Staff Portal publication
        onUi(rule.onNode(hasContentDescription("") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))) { performTouchInput { this.click() } }
        gone("Publish (3)")
        // the list reloads after the publication
        until { rule.onAllNodesWithText(second).fetchSemanticsNodes().isNotEmpty() && workTimes().first().ridangoHrEntryDateTime != null }
        Thread.sleep(1000)
        clickText(second)
        // Staff Portal is done, so two targets remain: Publish (2).
        waitForText("Publish (2)")
        rule.onNodeWithText("Work times was already published to Staff Portal.", substring = true).assertExists()
        assertNull(workTimes().first().litTimeTrackerEntryDateTime)
    }

    @Test
    fun deletesADayAfterItsConfirmation() {
        openWorkdays()
        clickText(second)
        click("Delete")
        waitForText("Do you want to delete selected work time?")
        // The screen's Delete and the dialog's both match; the dialog's is the last.
        onUi(rule.onAllNodesWithText("Delete").onLast()) { performClick() }
        gone(second)
        assertEquals(listOf(1), workTimes().map { it.date!!.day })
    }

    @Test
    fun addsTheWorkTimeOfOneDay() {
        openWorkdays()
        openAddWorkTime()
        // The 3rd of the current month, picked in the date picker by its English long date.
        val day = LocalDate.now().withDayOfMonth(3)
        clickText("Date: ")
        clickText(day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH)))
        click("Done")
        waitForText("Date: " + day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
        // the form starts from the newest day: 8:10 - 17:20, lunch at 11:00 for 30 minutes; it becomes 9:10, 45 minutes
        onUi(rule.onNode(hasSetTextAction() and hasText("08"))) { performTextReplacement("09") }
        // "30" matches only the lunch length field; the other fields show 08, 10, 17, 20, 11 and
        // 00.
        onUi(rule.onNode(hasSetTextAction() and hasText("30"))) { performTextReplacement("45") }
        click("Save")
        waitForText("Review data")
        waitForText("Workday length to publish: 8h")
        onUi(rule.onAllNodesWithText("Save").onLast()) { performClick() }
        gone("Add work time")
        waitForText("45 min")
        val saved = workTimes().first()
        assertEquals(listOf(3, day.monthValue), listOf(saved.date!!.day, saved.date!!.month))
        assertTrue(saved.publishExpectedWorkTime)
        // 45 minutes at 60,000 per minute.
        assertEquals(45 * 60_000L, saved.lunchBreakEnd!!.timeInNanos - saved.lunchBreakStart!!.timeInNanos)
        // 9:10 to 17:20 is 8 h 10 min, that is 490 minutes.
        assertEquals((8 * 60 + 10) * 60_000L, saved.end!!.timeInNanos - saved.start!!.timeInNanos)
    }

    @Test
    fun keepsTheEditedFormWhileADayIsStillBeingPublished() {
        openWorkdays()
        // the service is still publishing both days: the list, loaded again, reloads every five seconds
        standin.running.workTimes.forEach { it.publishInProgressDateTime = it.dateTime }
        click("Tasks")
        waitForText("Search by issue number or title")
        click("Workdays")
        waitForText("min (8:")
        openAddWorkTime()
        onUi(rule.onNode(hasSetTextAction() and hasText("08"))) { performTextReplacement("09") }
        // Six seconds outlast one five-second reload, and the edited 09 must survive it.
        Thread.sleep(6_000)
        rule.onNode(hasSetTextAction() and hasText("09")).assertExists()
    }

    @Test
    fun takesAnHourAbove23WithoutFailing() {
        openWorkdays()
        openAddWorkTime()
        onUi(rule.onNode(hasSetTextAction() and hasText("08"))) { performTextReplacement("25") }
        rule.waitForIdle()
        rule.onNode(hasSetTextAction() and hasText("25")).assertExists()
    }

    @Test
    fun readsBackTheWorkTimeItWrites() {
        val start = LocalDateTime(2024, 3, 1, 8, 0)
        // A round trip through toDateTime and toLocalDateTime must give the same 8:00 back.
        converter().run { assertEquals(start, toLocalDateTime(toDateTime(start))) }
    }

    @Test
    fun takesNowInAnyZone() {
        // The zone asked for must not change the instant: it has to agree with currentTimeMillis
        // within 5,000.
        assertEquals(System.currentTimeMillis().toDouble(), converter().now(TimeZone.of("America/New_York")).timeInNanos.toDouble(), 5_000.0)
    }

    @Test
    fun addsManyDaysFromTextLines() {
        openWorkdays(days = "")
        openMenu("Add multiple work times")
        waitForText("Every record in new line")
        onUi(rule.onNode(hasSetTextAction())) { performTextReplacement(twoDays) }
        // The count follows the text's lines: two lines give Save (2).
        clickText("Save (2)")
        waitForText("min (8:")
        gone("Every record in new line")
        assertEquals(listOf(2, 1), workTimes().map { it.date!!.day })
    }

    @Test
    fun keepsTheTextWhenTheServiceRefusesALine() {
        openWorkdays(days = "")
        openMenu("Add multiple work times")
        // The added line's date, 31 February, does not exist.
        onUi(rule.onNode(hasSetTextAction())) { performTextReplacement("$twoDays\n31.2.2024,8:00-16:00,11:30,30") }
        clickText("Save (3)")
        waitForText("Something went wrong")
        rule.onNodeWithText("Every record in new line", substring = true).assertExists()
        // Nothing is stored, not even the two valid lines.
        assertEquals(0, workTimes().size)
    }

    @Test
    fun exportsAReportToTheClipboardByEmailOrToAFile() {
        openWorkdays()
        openMenu("Export data")
        waitForText("Export text report")
        click("Export")
        waitForText("Report has been saved to clipboard")
        val report = Toolkit.getDefaultToolkit().systemClipboard.getData(DataFlavor.stringFlavor) as String
        // The first six fields: date, start, end, lunch, worked time (8 h - 30 = 7:30, 9 h 10 - 30
        // = 8:40) and place.
        assertEquals(listOf("$first${month.year};8:00;16:00;30;7:30;Office", "$second${month.year};8:10;17:20;30;8:40;Home"),
            report.lines().map { it.split(";").take(6).joinToString(";") })
        // the message's time on screen passes
        rule.mainClock.advanceTimeBy(10_000)

        click("Email")
        // The email field is the one text field that is not the search.
        onUi(rule.onNode(hasSetTextAction() and !hasText("Search work day"))) { performTextInput("boss@mail.example") }
        click("Export")
        waitForText("Report has been sent to boss@mail.example")

        // to a file: the save dialog (native, closed here unanswered) offers the report under the period's name
        click("File")
        click("Export")
        // waitForIdle inside the condition lets the UI handle the click before the window list is
        // read.
        until { rule.waitForIdle(); Window.getWindows().any { it is FileDialog && it.isVisible } }
        val dialog = Window.getWindows().filterIsInstance<FileDialog>().single()
        // The default range is last month: for month 4 with 30 days it reads "Worktime
        // 01.04.<year> - 30.04.<year>.csv".
        assertEquals("Worktime 01.${"%02d".format(month.monthValue)}.${month.year} - ${month.lengthOfMonth()}.${"%02d".format(month.monthValue)}.${month.year}.csv", dialog.file)
        SwingUtilities.invokeAndWait { dialog.dispose() }
    }

    @Test
    fun showsTheExportTargetAfterItIsReset() {
        openWorkdays()
        openMenu("Export data")
        waitForText("Export text report")
        click("Email")
        // closed and opened again, the export goes to the clipboard, and shows so
        onUi(rule.onAllNodes(hasContentDescription("") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)).onFirst()) { performTouchInput { this.click() } }
        gone("Export text report")
        openMenu("Export data")
        waitForText("Export text report")
        rule.waitForIdle()
        // After the reset Clipboard shows as selected again, although Email was chosen before
        // closing.
        assertTrue(shownSelected("Clipboard"))
        assertFalse(shownSelected("Email"))
    }

    @Test
    fun promptsToAddAccountsBeforeAddingAndLeadsToThem() {
        openWorkdays(days = "", account = false)
        waitForText("Enter external account information to publish work hours.")
        openAddWorkTime()
        // The prompt comes instead of the add form; the last "Add accounts" text is its button,
        // which leads to the settings.
        waitForText("Accounts missing")
        onUi(rule.onAllNodesWithText("Add accounts").onLast()) { performClick() }
        waitForText("Save settings")
    }

    @Test
    fun logsOutWhenTheAccountsCannotBeLoaded() {
        openWorkdays()
        click("Tasks")
        waitForText("Search by issue number or title")
        // the demo user's account is deleted meanwhile: its key no longer opens the service
        val admin = login("user@mail.example", "timetrackeradmin")
        runBlocking {
            // The admin's key with the "admin:" prefix authorizes the delete; demo's id comes from
            // a fresh demo login made just before.
            RidangoWorkTimeService(WebUtilsService(System.getProperty("webservice.url"), "admin:" + admin.apiKey))
                .ridangoWorkTimeActionAdminDeleteUserAccount(RidangoUserTable(id = login("demo", "timetrackerdemo").user!!.id))
        }
        click("Workdays")
        waitForText("Demo login")
        assertNotNull(ServiceLocator.getComponent().storage.loadUserData())
        // The user data stays stored, but without its api key.
        assertNull(ServiceLocator.getComponent().storage.loadUserData()!!.apiKey)
    }
}
