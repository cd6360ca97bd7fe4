// Bridge: b.c.b.c = androidx.compose.foundation.interaction under its shrunk-build names (MutableInteractionSource m, its factory l) and the real name.
package b.c.b.c

typealias m = androidx.compose.foundation.interaction.MutableInteractionSource
typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource()

object l {
    fun a(): MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource()
}
