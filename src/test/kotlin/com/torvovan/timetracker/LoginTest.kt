/*
 * Drives the login screen end to end against the standin server, then checks the server's user
 * records. Helpers type into fields by their position among nodes with a set-text action, press
 * the first clickable node with a given text on the Swing UI thread, and poll conditions for up to
 * ten seconds. The tests cover password login, a short-password refusal, start-up with a stored
 * key, account creation and confirmation, password reset and the update notice.
 */
package com.torvovan.timetracker

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.torvovan.timetracker.g.WebUtils
import javax.swing.SwingUtilities
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import webservice.client.service.RidangoAppBuildTable
import webservice.client.service.RidangoUserApiKeyTable
import webservice.client.service.RidangoWorkTimeService

class LoginTest : AppTest() {
    /**
     * Returns the running server's user with that email, or null. The tests apply !!, so a missing
     * user fails at that point.
     */
    private fun user(email: String) = standin.running.users.firstOrNull { it.email == email }

    private fun type(field: Int, text: String) {
        // Fields are counted in tree order: 0 is the email and 1 the password. Later screens add 2
        // for the code and 3 for the new password. Clearing first makes the typed text replace the
        // old value.
        val node = rule.onAllNodes(hasSetTextAction())[field]
        node.performTextClearance()
        node.performTextInput(text)
    }

    // the clickable one of the nodes with this text (the heading and the button are both "Login")
    private fun press(text: String) =
        rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().let { node -> SwingUtilities.invokeAndWait { node.performClick() } }

    /**
     * Same ten-second, 50 ms polling as waitForText, but for any condition.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    private fun login(email: String, password: String) {
        type(0, email)
        type(1, password)
        press("Login")
    }

    private fun createAccount() {
        startApp()
        login("new@mail.example", "newpassword")
        waitForText("Do you want to create account with email new@mail.example?")
        press("Create")
        waitForText("Confirmation code")
    }

    private fun requestPasswordReset() {
        startApp()
        type(0, "demo")
        // The More menu is found by content description and clicked on the UI thread. The reset
        // entry is only waited for after that.
        rule.onNodeWithContentDescription("More").let { node -> SwingUtilities.invokeAndWait { node.performClick() } }
        waitForText("Forgotten password")
        press("Forgotten password")
        waitForText("We will send you confirmation code to an email demo to reset your password.")
        press("Reset password")
        waitForText("New password")
    }

    @Test
    fun logsInWithEmailAndPassword() {
        startApp()
        login("demo", "timetrackerdemo")
        waitForText("Workdays")
        // The server's record is checked, so the test proves the login request arrived, not just
        // that the screen changed.
        assertNotNull(user("demo")!!.lastLoginDateTime)
    }

    @Test
    fun refusesAShortPassword() {
        startApp()
        login("demo", "short")
        waitForText("The password should have at least 8 characters")
        // The five-character password gets the length message, and the record's lastLoginDateTime
        // stays null.
        assertNull(user("demo")!!.lastLoginDateTime)
    }

    @Test
    fun logsInAtStartWithTheStoredKey() {
        // The key comes from a direct service call with the base64-encoded email and password. It
        // is stored before App starts, so reaching Workdays without typing shows the stored key
        // being used.
        val key = runBlocking {
            RidangoWorkTimeService(AppService().createWebService(true)).ridangoWorkTimeActionCheckUserLogin(
                RidangoUserApiKeyTable(email = WebUtils.base64Encode("demo"), password = WebUtils.base64Encode("timetrackerdemo")))!!
        }
        UserDataStore().saveUserData(key)
        rule.setContent { App() }
        waitForText("Workdays")
    }

    @Test
    fun logsInWithTheDemoAccount() {
        demoLogin()
        assertNotNull(user("demo")!!.lastLoginDateTime)
    }

    @Test
    fun createsAnAccountWhenThereIsNone() {
        createAccount()
        // The new account has a confirmation code but no confirmedDateTime until the code is
        // entered.
        assertNotNull(user("new@mail.example")!!.emailConfirmationCode)
        assertNull(user("new@mail.example")!!.confirmedDateTime)
    }

    @Test
    fun confirmsTheNewAccountWithTheCode() {
        createAccount()
        // The code is read from the server's record, so the test passes whatever code was
        // generated.
        type(2, user("new@mail.example")!!.emailConfirmationCode!!)
        press("Confirm")
        waitForText("Workdays")
        assertNotNull(user("new@mail.example")!!.confirmedDateTime)
    }

    @Test
    fun refusesAWrongConfirmationCode() {
        createAccount()
        type(2, "000000")
        press("Confirm")
        // the messages before it show first, each for its seconds of the test clock
        waitFor { rule.mainClock.advanceTimeBy(500); rule.onAllNodes(hasText("Something went wrong")).fetchSemanticsNodes().isNotEmpty() }
        // The confirm screen is still shown, and the record stays unconfirmed.
        rule.onAllNodes(hasText("Confirm account")).onFirst().assertExists()
        assertNull(user("new@mail.example")!!.confirmedDateTime)
    }

    @Test
    fun sendsAPasswordResetCode() {
        requestPasswordReset()
        assertNotNull(user("demo")!!.passwordResetConfirmationCode)
    }

    @Test
    fun setsANewPasswordWithTheResetCode() {
        requestPasswordReset()
        type(2, user("demo")!!.passwordResetConfirmationCode!!)
        type(3, "newdemopassword")
        press("Confirm")
        // Waits for the reset screen to go, then checks that the server holds the password as
        // typed and that it logs in.
        waitFor { rule.onAllNodes(hasText("New Password")).fetchSemanticsNodes().isEmpty() }
        assertEquals("newdemopassword", user("demo")!!.password)
        login("demo", "newdemopassword")
        waitForText("Workdays")
    }

    @Test
    fun showsTheUpdateNoticeWhenTheLastBuildDiffers() {
        // The build is added before start, so the notice lists the running 1.0.0 beside the added
        // 2.0.0.
        standin.running.builds.add(RidangoAppBuildTable(id = 1000, version = "2.0.0"))
        startApp()
        waitForText("Please download new version of app")
        waitForText("Version: 1.0.0 (current), 2.0.0 (last)")
    }
}
