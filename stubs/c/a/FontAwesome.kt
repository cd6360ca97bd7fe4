// Bridge: c.a = compose.icons (compose-icons): `b_2.a` = the FontAwesomeIcons root.
package c.a

import compose.icons.FontAwesomeIcons

object b_2 {
    val a: FontAwesomeIcons get() = FontAwesomeIcons
}
