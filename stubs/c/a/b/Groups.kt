// Bridge: c.a.b = compose.icons.fontawesomeicons: `c_2.a(root)` = Regular group, `d_2.a(root)` = Solid group.
package c.a.b

import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Regular
import compose.icons.fontawesomeicons.RegularGroup
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.SolidGroup

object c_2 { fun a(icons: FontAwesomeIcons): RegularGroup = icons.Regular }

object d_2 { fun a(icons: FontAwesomeIcons): SolidGroup = icons.Solid }
