/*
 * Opens Settings from Workdays after a login and checks what it loads, shows, saves and refuses,
 * comparing the screen with the standin server's data. service runs calls through the program's
 * own RidangoWorkTimeService and stored login, so setup and checks use the same key as the screen.
 * openSettings runs its before hook once Workdays shows and before the gear is pressed, so data
 * placed then is what Settings loads. roots counts root nodes; the tests wait for it to come back
 * to 1 after a dialog or list closes.
 */
package com.torvovan.timetracker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import com.torvovan.timetracker.di.ServiceLocator
import com.torvovan.timetracker.g.WebUtils
import javax.swing.SwingUtilities
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import webservice.client.service.DateTime
import webservice.client.service.RidangoAppBuildTable
import webservice.client.service.RidangoExternalAccountTypeLookup
import webservice.client.service.RidangoUserExternalAccountTable
import webservice.client.service.RidangoUserTable
import webservice.client.service.RidangoWorkTimeService

// The Settings screen's jobs (issue 9), from the program's start against the stand-in
class SettingsTest : AppTest() {
    /**
     * getComponent is called on every use of app, not once.
     */
    private val app get() = ServiceLocator.getComponent()

    // the stand-in's data, through the program's own service and stored login
    private fun <T> service(call: suspend RidangoWorkTimeService.() -> T) = runBlocking { RidangoWorkTimeService(app.createWebService()).call() }

    /**
     * An account record set only by its type name.
     */
    private fun account(type: String) = RidangoUserExternalAccountTable(type = RidangoExternalAccountTypeLookup(name = type))

    /**
     * That account type's log text. !! fails the test if the service returns null.
     */
    private fun log(type: String) = service { ridangoWorkTimeActionGetExternalAccountLogs(account(type)) }!!.log

    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]

    /**
     * Reads the field's editable text from semantics, so it reflects what the screen shows.
     */
    private fun fieldText(index: Int) = field(index).fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    private fun roots() = rule.onAllNodes(isRoot()).fetchSemanticsNodes().size

    /**
     * index picks among clickable nodes with the same text. For example, "Enabled" and "Logs" use
     * 1 for the second account. Scrolling first brings the node on screen before the click.
     */
    private fun scrollClick(text: String, index: Int = 0) {
        rule.onAllNodes(hasText(text) and hasClickAction())[index].performScrollTo().performClick()
    }

    // The gear (the top bar's unnamed icon), from Workdays;
    // the three accounts opened. What the stand-in is to hold when Settings loads is put there first.
    private fun openSettings(before: () -> Unit = {}) {
        waitForText("Workdays")
        before()
        // The gear has no name, so it is matched as the clickable node with an empty-description
        // child beside the Back icon. true searches the unmerged tree.
        val gear = rule.onNode(hasClickAction() and hasAnyChild(hasContentDescription("")) and hasAnySibling(hasContentDescription("Back")), true)
        SwingUtilities.invokeAndWait { gear.performClick() }
        waitForText("Save settings")
        repeat(3) { scrollClick("Show more") }
    }

    @Test
    fun openingLoadsTheAccountsAndUserSettings() {
        demoLogin()
        openSettings {
            service {
                ridangoWorkTimeActionSaveUserExternalAccount(listOf(account("jira").apply {
                    apiUsername = WebUtils.base64Encode("me@jira.example")
                    apiPassword = WebUtils.base64Encode("jira-key")
                }))
            }
        }
        // Waits for the load: field 2, the second account's email, shows the username saved in
        // base64. Field 0, the first account's, stays empty.
        rule.waitUntil(10_000) { fieldText(2) == "me@jira.example" }
        assertEquals("", fieldText(0))
        // The project and task buttons show the demo user's stored choices.
        rule.onNode(hasText("Product development") and hasClickAction()).assertExists()
        rule.onNode(hasText("Development") and hasClickAction()).assertExists()
        // the users overview is the admin's only
        rule.onNodeWithText("Users overview").assertDoesNotExist()
    }

    @Test
    fun entersEachAccountWithItsHelpLinks() {
        demoLogin()
        openSettings()
        for (link in listOf("https://hr.example", "https://jira.example", "https://id.atlassian.com/manage-profile/security/api-tokens",
            "https://tracker.example/timetracker/")) {
            rule.onNode(hasText(link) and hasClickAction()).assertExists()
        }
        val emails = listOf("me@hr.example", "me@jira.example", "me@tracker.example")
        // Fields come in pairs per account: 2i holds the email and 2i+1 the key. For example, i =
        // 2 writes fields 4 and 5.
        emails.forEachIndexed { i, email ->
            field(2 * i).performScrollTo().performTextInput(email)
            field(2 * i + 1).performScrollTo().performTextInput("key$i")
        }
        emails.forEachIndexed { i, email -> assertEquals(email, fieldText(2 * i)) }
    }

    @Test
    fun savingStoresTheAccountsWhileTheCheckingDialogShows() {
        demoLogin()
        openSettings()
        field(2).performScrollTo().performTextInput("me@jira.example")
        field(3).performScrollTo().performTextInput("jira-key")
        // Index 1 is the second account's Enabled switch, matching fields 2 and 3.
        scrollClick("Enabled", 1)
        scrollClick("Save settings")
        waitForText("Checking only active external accounts")
        waitForText("User settings has been saved")
        // After the saved message, the test waits for the dialog to close before reading the
        // server.
        rule.waitUntil(10_000) { roots() == 1 }
        val jira = service { ridangoWorkTimeActionGetUserExternalAccounts() }.first { it.type?.name == "jira" }
        // The server's values are base64-encoded, so they are decoded before comparing.
        assertEquals("me@jira.example", WebUtils.base64Decode(jira.apiUsername))
        assertEquals("jira-key", WebUtils.base64Decode(jira.apiPassword))
        assertTrue(jira.enabled)
    }

    @Test
    fun choosesTheDefaultProjectAndTask() {
        demoLogin()
        openSettings()
        // Each choice opens a list. Waiting for one root makes sure it has closed before the next
        // click.
        scrollClick("Product development")
        rule.onNode(hasText("Internal") and hasClickAction()).performClick()
        rule.waitUntil(10_000) { roots() == 1 }
        scrollClick("Development")
        rule.onNode(hasText("Testing") and hasClickAction()).performClick()
        rule.waitUntil(10_000) { roots() == 1 }
        // The chosen project still shows after the task has been chosen.
        rule.onNode(hasText("Internal") and hasClickAction()).assertExists()
        scrollClick("Save settings")
        waitForText("User settings has been saved")
        val user = service { ridangoWorkTimeActionGetUserSettings(RidangoUserTable(1)) }!!
        assertEquals("Internal", user.defaultProject?.title)
        assertEquals("Testing", user.defaultTask?.title)
    }

    @Test
    fun sendsTheStaffPortalConfirmationCode() {
        demoLogin()
        openSettings()
        // The first press, with no email, only asks for one. The second, after typing, sends the
        // code, which appears in the server's log for that account type.
        scrollClick("Send confirmation code")
        waitForText("Please enter Bamboo HR email")
        field(0).performScrollTo().performTextInput("me@hr.example")
        scrollClick("Send confirmation code")
        rule.waitUntil(10_000) { log("ridangoHr").contains("Confirmation code sent to me@hr.example") }
    }

    @Test
    fun showsAnAccountsLogs() {
        demoLogin()
        openSettings {
            // The account is saved as enabled beforehand, so its log has an entry for the screen
            // to show.
            service { ridangoWorkTimeActionSaveUserExternalAccount(listOf(account("jira").apply { enabled = true })) }
        }
        scrollClick("Logs", 1)
        waitForText("Logs jira")
        waitForText("Account saved (enabled)")
    }

    @Test
    fun showsTheAppVersionAndTheNewerBuild() {
        demoLogin()
        openSettings {
            // The newer build is added before Settings opens, so the version dialog lists it as
            // last.
            standin.running.builds.add(RidangoAppBuildTable(id = 1000, mavenGroup = "com.torvovan", mavenName = "timetracker", version = "1.1.0"))
        }
        rule.onNode(hasContentDescription("More") and hasClickAction()).performScrollTo().performClick()
        rule.onNode(hasText("App version") and hasClickAction()).performClick()
        waitForText("App update")
        waitForText("Version: 1.0.0 (current), 1.1.0 (last)")
        rule.onNode(hasText("Update") and hasClickAction()).assertExists()
    }

    @Test
    fun showsTheWebsiteLink() {
        demoLogin()
        openSettings()
        rule.onNode(hasText("https://app.example") and hasClickAction()).assertExists()
    }

    @Test
    fun logsOutKeepingTheEmail() {
        demoLogin()
        openSettings()
        // Scrolling first lets the UI-thread click reach the button. After logout, the email field
        // keeps the last email and the stored apiKey is gone.
        rule.onNodeWithText("Log Out").performScrollTo()
        click("Log Out")
        waitForText("Demo login")
        rule.waitUntil(10_000) { fieldText(0) == "demo" }
        assertNull(app.storage.loadUserData()?.apiKey)
    }

    /**
     * Unlike LoginTest's login, this starts the app itself and types without clearing, so the
     * fields must start empty.
     */
    private fun login(email: String, password: String) {
        startApp()
        field(0).performTextInput(email)
        field(1).performTextInput(password)
        rule.onAllNodes(hasText("Login") and hasClickAction())[0].let { SwingUtilities.invokeAndWait { it.performClick() } }
    }

    @Test
    fun usersOverviewForTheAdminOnly() {
        login("user@mail.example", "timetrackeradmin")
        openSettings()
        rule.onNodeWithText("Users overview").performScrollTo()
        click("Users overview")
        waitForText("demo")
    }

    @Test
    fun usersOverviewNotForAnAddressThatHoldsTheAdmins() {
        // A second, confirmed user logs in, and the Users overview entry must not exist for them.
        standin.running.users.add(RidangoUserTable(id = 1000, email = "newuser@mail.example", password = "timetrackeruser", confirmedDateTime = DateTime()))
        login("newuser@mail.example", "timetrackeruser")
        openSettings()
        rule.onNodeWithText("Users overview").assertDoesNotExist()
    }

    @Test
    fun aFailedLoadLeavesTheDefaults() {
        demoLogin()
        // The valid key is kept so it can be put back later. The hook saves an account, then
        // stores "expired" so that every load the screen makes fails.
        val key = app.storage.loadUserData()!!.apiKey
        openSettings {
            service { ridangoWorkTimeActionSaveUserExternalAccount(listOf(account("jira").apply { apiUsername = WebUtils.base64Encode("me@jira.example") })) }
            // the stored login no longer valid: every load is refused
            app.storage.saveUserData(app.storage.loadUserData()!!.copy(apiKey = "expired"))
        }
        // A fixed two-second wait lets the refused loads finish. Afterwards the email field is
        // still empty, and both project and task show "Choose".
        Thread.sleep(2000)
        assertEquals("", fieldText(2))
        assertEquals(2, rule.onAllNodes(hasText("Choose") and hasClickAction()).fetchSemanticsNodes().size)
        // a refused save: the account's password stays out of the program's output
        field(3).performScrollTo().performTextInput("jira-key")
        // stdout is captured only around the refused save and is always restored in finally. The
        // check looks for the key's base64 form, the form it is sent in.
        val console = System.out
        val output = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
        try {
            scrollClick("Save settings")
            rule.waitUntil(10_000) { roots() == 2 }
            rule.waitUntil(10_000) { roots() == 1 }
        } finally {
            System.setOut(console)
        }
        assertFalse(output.toString().contains(WebUtils.base64Encode("jira-key")!!))
        // the service back: the settings that never loaded are not saved over the stored ones
        app.storage.saveUserData(app.storage.loadUserData()!!.copy(apiKey = key))
        // roots rising to 2 and falling back to 1 marks the save dialog showing and closing. The
        // first server user must keep "Product development".
        scrollClick("Save settings")
        rule.waitUntil(10_000) { roots() == 2 }
        rule.waitUntil(10_000) { roots() == 1 }
        assertEquals("Product development", standin.running.users.first().defaultProject?.title)
    }
}
