// Bridge: c.a.a = the second icon pack of the close button, read as FontAwesome: `a_2.a` = the Solid group.
package c.a.a

import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.SolidGroup

object a_2 {
    val a: SolidGroup get() = FontAwesomeIcons.Solid
}
