/*
 * Lays out the main settings page from top to bottom. It shows a title whose info action opens the
 * app-update dialog, then the general settings, a link, an optional users-overview button, a
 * logout button, three external-account rows and a save button. Actions go through
 * screen.viewModel or the app navigator. Each row is bound to the username, password and enabled
 * values that the view model exposes for one service.
 */
package com.torvovan.timetracker.screen.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.icons.fontawesomeicons.regular.UserCircle
import compose.icons.fontawesomeicons.solid.InfoCircle
import compose.icons.fontawesomeicons.Regular
import compose.icons.fontawesomeicons.Solid
import compose.icons.FontAwesomeIcons
import com.torvovan.timetracker.screen.users.UserListScreen
import com.torvovan.timetracker.ui.common.ActionButton
import com.torvovan.timetracker.ui.components.IconTextButton
import com.torvovan.timetracker.ui.common.Title
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.common.LinkText
import com.torvovan.timetracker.ui.composeWith

internal class SettingsContent(
    private val screen: SettingsScreen,
    private val state: State<SettingsUiState>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x3) != 0x2 || !composer.skipping) {
            composeWith(composer) {
            Title(
                text = screen.viewModel.translate("Settings"),
                actions = arrayListOf(
                    ActionItem(
                        FontAwesomeIcons.Solid.InfoCircle,
                        screen.viewModel.translate("App version"),
                        { screen.viewModel.setUpdateDialogVisible(true) },
                    )
                ),
            )

            screen.GeneralSettings()

            LinkText("https://app.example")

            Spacer(modifier = Modifier.height(10.dp))

            // The users overview is offered only to one specific account.
            val userData = screen.appContext.storage.loadUserData()
            // Stored user data is loaded on every composition of this block, and a missing user
            // data object, user or email yields null, which hides the button.
            val email = userData?.user?.email
            // The comparison ignores case, so an address stored with different capitalisation
            // still matches.
            if (email != null && email.equals("user@mail.example", ignoreCase = true)) {
                ActionButton(
                    text = screen.viewModel.translate("Users overview"),
                    onClick = { screen.appContext.navigator.push(UserListScreen()) },
                )

                Spacer(modifier = Modifier.height(10.dp))
            }

            IconTextButton(
                text = screen.viewModel.translate("Log Out"),
                icon = FontAwesomeIcons.Regular.UserCircle,
                onClick = { screen.viewModel.logout() },
            )

            // Each SettingRow gets a display title, the view model's username, password and
            // enabled values for one service, its ExternalAccountType, a hint and optional link
            // slots. This row also supplies CodeFieldContent, built from the screen, as its first
            // field content.
            screen.SettingRow(
                "Bamboo HR",
                screen.viewModel.ridangoHrUsername,
                screen.viewModel.ridangoHrPassword,
                screen.viewModel.ridangoHrEnabled,
                ExternalAccountType.ridangoHr,
                "",
                thirdHref = "https://hr.example",
                firstFieldContent = { CodeFieldContent(screen)() },
            )

            // The Jira row adds a translated hint and a fourth link for creating an API key, and
            // passes no custom first-field content.
            screen.SettingRow(
                "Jira",
                screen.viewModel.jiraUsername,
                screen.viewModel.jiraPassword,
                screen.viewModel.jiraEnabled,
                ExternalAccountType.jira,
                screen.viewModel.translate("Enter Ridango Jira email and API key. You can create Jira API key in Jira settings."),
                fourthHref = "https://id.atlassian.com/manage-profile/security/api-tokens",
                thirdHref = "https://jira.example",
            )

            // The Lit row fills its first field slot with ProjectTaskListContent, which also
            // receives the settings state.
            screen.SettingRow(
                "Lit Anuko Time Tracker",
                screen.viewModel.litTimeTrackerUsername,
                screen.viewModel.litTimeTrackerPassword,
                screen.viewModel.litTimeTrackerEnabled,
                ExternalAccountType.litTimeTracker,
                screen.viewModel.translate("Enter Lit time tracker email and password."),
                thirdHref = "https://tracker.example/timetracker/",
                firstFieldContent = { ProjectTaskListContent(screen, state)() },
            )

            // Saving is triggered only here, through the view model's saveSettings.
            ActionButton(
                text = screen.viewModel.translate("Save settings"),
                onClick = { screen.viewModel.saveSettings() }
            )

            Spacer(
                modifier = Modifier.height(20.dp)
            )
            }
        } else {
            // Skipping keeps the previously emitted layout, including the users-overview decision
            // made on the last composition.
            composer.skipToGroupEnd()
        }
    }

}
