/*
 * Stateless desktop helpers: Base64 text conversion, turning a key string into a Compose Color,
 * opening a link, random tokens, a width value and clipboard or text calls passed on to
 * DesktopServices. The methods do not depend on each other, so call order does not matter.
 */
package com.torvovan.timetracker.g
import b.c.f.g.*
import b.c.f.t.*

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import b.c.f.g.o
import b.c.f.t.f_2
import com.b.a.a.b.g_2
import java.awt.Desktop
import java.net.URL
import java.security.SecureRandom
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.random.asKotlinRandom

object WebUtils {

    val instance get() = this

    fun isDebug(): Boolean {
        return false
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun base64Encode(value: String?): String? {
        // Null passes through as null; otherwise the string's UTF-8 bytes are encoded with the
        // standard padded alphabet.
        if (value == null) return null
        return Base64.encode(value.encodeToByteArray())
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun base64Decode(value: String?): String? {
        if (value == null) return null
        // Malformed Base64 input makes decode throw IllegalArgumentException, which is not caught
        // here.
        return Base64.decode(value).decodeToString()
    }

    fun decodeLong(key: String): Color {
        val parsed = g_2.a.a(key.replace("#", ""))
        return Color(o.a(parsed.c(), parsed.d(), parsed.e(), parsed.f()).toULong())
    }

    fun touch(size: Long) {
        try {
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun vibrate(size: Long) = touch(size)

    @Composable
    fun wrap(content: @Composable () -> Unit) = content()

    fun openUrl(url: String) {
        val desktop = if (Desktop.isDesktopSupported()) Desktop.getDesktop() else null
        // AWT browsing is tried first. xdg-open runs only when Desktop or its BROWSE action is
        // unavailable, not when browse itself fails, and with neither path the call does nothing.
        if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
            try {
                desktop.browse(URL(url).toURI())
            }
            catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        else if (DesktopServices.isLinux()) {
            try {
                ProcessBuilder(
                    "xdg-open",
                    url).start()
            }
            catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun randomToken(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom().asKotlinRandom()
        // Draws one of the 62 letters and digits for each element of 1..length, so length 8 gives
        // 8 characters and length zero or less gives an empty string.
        return (1..length).map { chars.random(random) }.joinToString("")
    }

    fun computeWidth(value: Double?, minWidth: Dp? = null): Float {
        if (value == null) return f_2.c(0f)
        var width = f_2.c(100f)
        val max = minWidth
        // minWidth can only raise the width, never lower it, and a null minWidth keeps the
        // default.
        if (max != null && max.a() > width) width = max.a()
        return width
    }

    fun copyText(value: String) {
        DesktopServices.copyToClipboard(value)
    }

    fun requireText(value: String) {
        DesktopServices.checkText(value)
    }
}
