/*
 * Renders the new-password dialog body: a level-two heading, then two labelled inputs, each
 * followed by a translated hint paragraph and a 20 dp gap. The first input is bound to the view
 * model's resetCode and the second to newPassword. Both labels are bold at a fixed 130 dp width so
 * the two fields line up. Like the other dialog contents, it opens no layout node and leaves the
 * arrangement to the caller.
 */
package com.torvovan.timetracker.screen.login
import b.c.f.s.*
import b.c.e.*
import b.c.f.s.b.*
import b.c.b.d.*
import b.c.f.*
import b.c.f.t.*

import b.c.b.d.aV
import b.c.b.d.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import b.c.f.t.f_2

import com.torvovan.timetracker.ui.components.Heading
import com.torvovan.timetracker.ui.components.HeadingLevel
import com.torvovan.timetracker.ui.components.InputField
import com.torvovan.timetracker.ui.components.Paragraph

import kotlin.Function2

internal class NewPasswordDialogContent(
    private val screen: LoginScreen
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the change flags mark nothing as changed and the composer
        // allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Heading.render(
                screen.translator.translate("New Password"), null, HeadingLevel.h2, false, null, false, false, true,
                false, null, null, false, null, composer, 12583296, 0, 8058
            )
            // The code field is bound to resetCode, a different view-model property from the
            // confirmationCode used by the account-confirmation dialog.
            val codeState = screen.viewModel.resetCode
            val codeLabel = screen.translator.translate("Confirmation code")
            val codeLabelFontWeight = FontWeight.Bold
            val codeLabelWidth = Modifier.width(130.dp)
            InputField.render(
                codeState, false, codeLabel, null, false, Modifier.fillMaxWidth(), codeLabelWidth,
                codeLabelFontWeight, false, 0, 0, 0L, false, null, false, false, null, null, composer, 14352384, 0,
                261914
            )
            Paragraph.render(
                screen.translator.translate("Please copy/paste password a reset confirmation code that has been sent to your email"),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, false,
                composer, 0, 0, 1048574
            )
            Spacer(Modifier.height(20.dp), composer, 6)
            val passwordState = screen.viewModel.newPassword
            val passwordLabel = screen.translator.translate("New password")
            val passwordLabelFontWeight = FontWeight.Bold
            val passwordLabelWidth = Modifier.width(130.dp)
            // The password field passes true as the fifth argument, the same position LoginForm
            // sets only for its password input, while the code field above passes false.
            InputField.render(
                passwordState, false, passwordLabel, null, true, Modifier.fillMaxWidth(), passwordLabelWidth,
                passwordLabelFontWeight, false, 0, 0, 0L, false, null, false, false, null, null, composer, 14376960, 0,
                261898
            )
            // In this content, the minimum length appears only as hint text; nothing here checks
            // the entered password.
            Paragraph.render(
                screen.translator.translate("Choose a new password with at least 8 characters"),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, false,
                composer, 0, 0, 1048574
            )
            // The trailing 20 dp gap separates the last hint from whatever the caller renders
            // next.
            Spacer(Modifier.height(20.dp), composer, 6)
        }
    }
}
