/*
 * Renders one external account's settings form in the compiled call form, taking the composer and
 * changed flags directly. The switch and text fields read and write the MutableState objects
 * passed in, so the caller owns the values and sees each edit at once. The Logs button only sets
 * isDialogOpen; showing the dialog is left to whoever reads that state. Every label goes through
 * the settings view model's translate.
 */
package com.torvovan.timetracker.screen.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.torvovan.timetracker.ui.common.LinkText
import com.torvovan.timetracker.ui.components.renderButton
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.timer.ToggleSwitch
import com.torvovan.timetracker.ui.timer.textField

// An external account's form in SettingRow: enabled switch, help text and links, e-mail and key fields, extra field, logs
internal class LoginFormContent(
    private val email: MutableState<TextFieldValue>,
    private val key: MutableState<TextFieldValue>,
    private val description: String,
    private val thirdHref: String?,
    private val fourthHref: String?,
    private val enabled: MutableState<Boolean>,
    private val firstFieldContent: (@Composable () -> Unit)?,
    private val screen: SettingsScreen,
    private val isDialogOpen: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped only when bits 0–1 of changed equal 2 (the caller reports nothing
        // changed) and the composer is skipping. Any other value, e.g. 0, runs the body.
        if ((changed and 0x3) != 0x2 || !composer.skipping) {
            composeWith(composer) {
                Column(Modifier.fillMaxWidth()) {
                    // The switch is given the enabled state itself; the change callback here does
                    // nothing.
                    ToggleSwitch(state = enabled, onCheckedChange = {}) {
                        textField(screen.viewModel.translate("Enabled"))
                    }
                    // An empty description adds no text row.
                    if (description.isNotEmpty()) {
                        textField(description)
                    }
                    // Each link row appears only when its href is non-null.
                    thirdHref?.let { LinkText(it) }
                    fourthHref?.let { LinkText(it) }
                    // Each edit stores the whole TextFieldValue, so cursor and selection are kept
                    // with the text.
                    OutlinedTextField(
                        value = email.value,
                        onValueChange = { email.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { textField(screen.viewModel.translate("Email")) },
                        singleLine = true,
                    )
                    // Input is masked, whether it holds a password or an API key.
                    OutlinedTextField(
                        value = key.value,
                        onValueChange = { key.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { textField(screen.viewModel.translate("Password / API key")) },
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true,
                    )
                    // Optional extra composable placed after the key field; null adds nothing.
                    firstFieldContent?.invoke()
                    Spacer(Modifier.height(10.dp))
                    renderButton(screen.viewModel.translate("Logs")) { isDialogOpen.value = true }
                }
            }
        } else {
            // Nothing changed, so the previously emitted UI is kept without running the body.
            composer.skipToGroupEnd()
        }
    }
}
