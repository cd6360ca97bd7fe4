// Bridge: b.c.c.a = androidx.compose.material.icons (`a_2` = Icons: `a` / `a()` = Default (Filled), `c_2.a` = Outlined).
package b.c.c.a

import androidx.compose.material.icons.Icons

object a_2 {
    val a: Icons.Filled get() = Icons.Default

    fun a(): Icons.Filled = Icons.Default

    object c_2 {
        val a: Icons.Outlined get() = Icons.Outlined
    }
}
