/*
 * Composes the snackbar host by passing the host state and the shared status label from
 * SnackbarLambdas to eW.a.
 */
package com.torvovan.timetracker.ui2

import app.ui.*
import b.c.e.*

import b.c.c.cB
import app.ui.eW
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer

/**
 * Passes [state] and the shared status label to `eW.a`.
 */
internal class SnackbarHostContent(private val state: SnackbarHostState) : Function3<cB, Composer, Int, Unit> {
    override fun invoke(scope: cB, composer: Composer, intValue: Int) {
        // Under mask 17 only 16 may skip, and only while the composer is skipping; 17 always
        // recomposes.
        if ((intValue and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            eW.a(
                state,
                null,
                SnackbarLambdas.statusLabel,
                composer,
                390,
                2,
            )
        }
    }
}
