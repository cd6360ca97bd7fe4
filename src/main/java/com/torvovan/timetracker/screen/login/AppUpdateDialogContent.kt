/*
 * Builds the app-update dialog body as a composable lambda. It emits one column layout node and
 * fills it with a translated heading, a prompt, a download link and a paragraph comparing the last
 * and current app builds. Two values are held for the lifetime of the instance: the screen
 * supplies translation and per-field line formatting, and the state holder supplies both builds.
 * The builds are read through state.value during composition, so a change to the login UI state
 * makes this content recompose with the new values.
 */
package com.torvovan.timetracker.screen.login
import b.c.e.*
import b.c.b.d.*
import b.c.f.*
import b.c.f.m.*

import b.c.b.d.columnMeasurePolicy
import b.c.b.d.f_2
import b.c.e.bZ
import androidx.compose.runtime.State
import b.c.e.Updater
import b.c.e.currentCompositeKeyHash
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import b.c.f.materializeModifier
import b.c.f.m.ComposeUiNode
import androidx.compose.ui.Modifier

import com.torvovan.timetracker.ui.common.Link
import com.torvovan.timetracker.ui.components.Heading
import com.torvovan.timetracker.ui.components.Paragraph

import kotlin.Function2

internal class AppUpdateDialogContent(
    private val screen: LoginScreen,
    private val state: State<LoginUiState>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of the change flags equal 2 and the composer allows skipping,
        // nothing this lambda depends on counts as changed, so the group is skipped and the UI
        // emitted last time stays as it is.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Column layout node, emitted inline
            val measurePolicy = columnMeasurePolicy(f_2.c(), b.c.f.b_2.a_2.m(), composer, 0)
            // The column node is assembled by hand. Measure policy, key hash, composition locals
            // and the materialized modifier are gathered first. The node is then created on first
            // insertion or reused on recomposition, and every child rendered before endNode
            // becomes a child of this column.
            val compositeKeyHash = currentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            // The key hash is pushed to the node only on insertion or when it differs from the
            // remembered value, so a recomposition with an unchanged hash does no work here.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier())
            Heading.render(
                screen.translator.translate("App update"), null, null, false, null, false, false, true, false, null,
                null, false, null, composer, 12582912, 0, 8062
            )
            Paragraph.render(
                screen.translator.translate("Please download new version of app"), null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, false, composer, 0, 0, 1048574
            )
            Link.render("https://timetracker.example/get", null, null, null, null, composer, 6, 30)
            // Each formatVersionLine call gets a translated label, then the last build's value,
            // then the current build's value. The four results are concatenated after a leading
            // newline into a single paragraph, so version, hash, hash date and build date always
            // appear in that order.
            Paragraph.render(
                "\n" +
                        screen.formatVersionLine(
                            screen.translator.translate("Version"),
                            state.value.lastAppBuild.version,
                            state.value.currentAppBuild.version
                        ) +
                        screen.formatVersionLine(
                            screen.translator.translate("Hash"),
                            state.value.lastAppBuild.gitSha,
                            state.value.currentAppBuild.gitSha
                        ) +
                        screen.formatVersionLine(
                            screen.translator.translate("Hash date"),
                            state.value.lastAppBuild.gitDateTime,
                            state.value.currentAppBuild.gitDateTime
                        ) +
                        screen.formatVersionLine(
                            screen.translator.translate("Build date"),
                            state.value.lastAppBuild.buildDateTimeStr,
                            state.value.currentAppBuild.buildDateTimeStr
                        ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, false,
                composer, 0, 0, 1048574
            )
            // Closes the column opened by startReusableNode, so both headings' siblings, the link
            // and the two paragraphs all end up inside it.
            composer.endNode()
        }
    }
}
