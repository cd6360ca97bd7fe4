/*
 * Renders the new-user dialog body: a level-two heading and a paragraph asking whether to create
 * an account for the captured email. The email is fixed at construction, so a different address
 * needs a new instance.
 */
package com.torvovan.timetracker.screen.login
import b.c.e.*

import androidx.compose.runtime.Composer

import com.torvovan.timetracker.ui.components.Heading
import com.torvovan.timetracker.ui.components.HeadingLevel
import com.torvovan.timetracker.ui.components.Paragraph

import kotlin.Function2

internal class CreateAccountDialogContent(
    private val screen: LoginScreen,
    private val email: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Heading.render(
                screen.translator.translate("New user"), null, HeadingLevel.h2, false, null, false, false, true,
                false, null, null, false, null, composer, 12583296, 0, 8058
            )
            // The translated prefix is joined with the raw email and a question mark, so the
            // address itself never passes through translation.
            Paragraph.render(
                screen.translator.translate("Do you want to create account with email ") + email + "?",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, false,
                composer, 0, 0, 1048574
            )
        }
    }
}
