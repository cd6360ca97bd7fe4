/*
 * Composes the login screen body. It starts with a heading carrying a forgotten-password action,
 * then a column holding the email field, the password field and the login button, and below the
 * column an italic note and a small demo-login button. Every control forwards to the screen's view
 * model: the header action opens the reset-password dialog, the login button calls login and the
 * demo button calls fillDemoCredentials. The three click handlers are cached in the composition
 * and keyed on the screen instance, so recompositions with the same screen give the child
 * components the same lambda objects.
 */
package com.torvovan.timetracker.screen.login
import b.c.f.s.*
import b.c.e.*
import b.c.f.t.*
import b.c.f.s.b.*
import b.c.b.d.*
import b.c.f.*
import b.c.f.m.*
import c.a.b.*
import c.a.b.b.*

import b.c.b.d.columnMeasurePolicy
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.Spacer
import b.c.b.d.f_2
import b.c.e.Updater
import b.c.e.currentCompositeKeyHash
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import b.c.f.materializeModifier
import b.c.f.m.ComposeUiNode
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontStyle

import compose.icons.fontawesomeicons.solid.Key
import compose.icons.fontawesomeicons.solid.Unlock
import compose.icons.fontawesomeicons.solid.At
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid

import com.torvovan.timetracker.ui.common.HeaderAction
import com.torvovan.timetracker.ui.components.ActionButton
import com.torvovan.timetracker.ui.components.ButtonStyle
import com.torvovan.timetracker.ui.components.Heading
import com.torvovan.timetracker.ui.components.InputField
import com.torvovan.timetracker.ui.components.Paragraph

import kotlin.Function2

internal class LoginForm(
    private val screen: LoginScreen
) : Function2<Composer, Int, Unit> {
    /**
     * The unchecked casts below turn remembered values back into () -> Unit. Each replace group
     * stores only its click lambda in that slot.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the change flags mark nothing as changed and the composer
        // allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = screen.translator.translate("Login")
            val forgottenIcon = FontAwesomeIcons.Solid.Unlock
            val forgottenText = screen.translator.translate("Forgotten password")
            // click handler is cached in the composition until the screen changes
            composer.startReplaceGroup(-1029328479)
            val forgottenChanged = composer.changedInstance(screen)
            val forgottenScreen = screen
            val cachedForgotten = composer.rememberedValue()
            val onForgotten: () -> Unit
            // A cached lambda is reused only when the screen is the same instance as last time and
            // the slot already holds a value. On first composition the slot holds Composer.Empty,
            // so a new lambda is built and stored.
            if (!forgottenChanged && cachedForgotten !== Composer.Empty) {
                onForgotten = cachedForgotten as () -> Unit
            } else {
                onForgotten = { forgottenScreen.viewModel.setResetPasswordDialogVisible(true) }
                composer.updateRememberedValue(onForgotten)
            }
            composer.endReplaceGroup()
            // The forgotten-password action goes in as a one-element list of HeaderAction holding
            // the Unlock icon, the translated text and the cached handler.
            Heading.render(
                title, null, null, false, null, false, false, false, false,
                arrayListOf(HeaderAction(forgottenIcon, forgottenText, onForgotten)),
                null, false, null, composer, 0, 0, 7678
            )
            // loginScreen is the same reference as screen, and the column's children read the view
            // model and translator through it.
            val loginScreen = screen
            val modifier = Modifier
            // Column layout node, emitted inline
            val measurePolicy = columnMeasurePolicy(f_2.c(), b.c.f.b_2.a_2.m(), composer, 0)
            // As in the app-update dialog, the column node is created on first insertion and
            // reused afterwards. Everything rendered before endNode is parented to it.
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
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier())
            // The email and password fields differ in their icon (At versus Key) and in the fifth
            // argument, which is true only for the password field.
            InputField.render(
                loginScreen.viewModel.email, false, null, FontAwesomeIcons.Solid.At, false,
                Modifier.fillMaxWidth(), null, null, false, 0, 0, 0L, false, null, false, false, null, null,
                composer, 196608, 0, 262102
            )
            Spacer(Modifier.height(20.dp), composer, 6)
            InputField.render(
                loginScreen.viewModel.password, false, null, FontAwesomeIcons.Solid.Key, true,
                Modifier.fillMaxWidth(), null, null, false, 0, 0, 0L, false, null, false, false, null, null,
                composer, 221184, 0, 262086
            )
            Spacer(Modifier.height(20.dp), composer, 6)
            val loginText = loginScreen.translator.translate("Login")
            val loginFontSize = b.c.f.t.t.a(20)
            val loginWidth = Modifier.fillMaxWidth()
            val loginPadding = Modifier.padding(5.dp)
            // This uses the same caching scheme as the header action, keyed on loginScreen, for
            // the handler that calls the view model's login.
            composer.startReplaceGroup(-1915133332)
            val loginChanged = composer.changedInstance(loginScreen)
            val cachedLogin = composer.rememberedValue()
            val onLogin: () -> Unit
            if (!loginChanged && cachedLogin !== Composer.Empty) {
                onLogin = cachedLogin as () -> Unit
            } else {
                onLogin = { loginScreen.viewModel.login() }
                composer.updateRememberedValue(onLogin)
            }
            composer.endReplaceGroup()
            ActionButton.render(
                loginText, 0L, 0L, 0L, false, onLogin, loginWidth, loginPadding, loginFontSize, null, composer,
                114819072, 542
            )
            // Closing the column here means the italic note, the 50 dp spacer and the demo button
            // are placed by the caller's layout after the column, not inside it.
            composer.endNode()
            // This note is passed as a literal instead of going through the translator, so it
            // shows the same text whatever the translation.
            Paragraph.render(
                "Please enter Time Tracker app email and password (not for your Northwind account). If account doesn't exists, it will be created.",
                null, 0L, 0L, FontStyle.Italic, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false,
                false, composer, 6, 0, 1048558
            )
            Spacer(Modifier.height(50.dp), composer, 6)
            val demoText = screen.translator.translate("Demo login")
            val demoFontSize = b.c.f.t.t.a(10)
            val demoPadding = Modifier.padding(2.dp)
            // The demo button uses the indistinct style and smaller padding, and gets a null width
            // modifier, unlike the full-width login button.
            val demoStyle = ButtonStyle.indistinct
            composer.startReplaceGroup(-1029276311)
            val demoChanged = composer.changedInstance(screen)
            val demoScreen = screen
            val cachedDemo = composer.rememberedValue()
            val onDemo: () -> Unit
            if (!demoChanged && cachedDemo !== Composer.Empty) {
                onDemo = cachedDemo as () -> Unit
            } else {
                // The handler only forwards to fillDemoCredentials on the view model, and what
                // gets filled is decided there.
                onDemo = { demoScreen.viewModel.fillDemoCredentials() }
                composer.updateRememberedValue(onDemo)
            }
            composer.endReplaceGroup()
            ActionButton.render(
                demoText, 0L, 0L, 0L, false, onDemo, null, demoPadding, demoFontSize, demoStyle, composer,
                918552576, 94
            )
        }
    }
}
