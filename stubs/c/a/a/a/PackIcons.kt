// Bridge: c.a.a.a = icons of the second pack, read as FontAwesome Solid: `a_2` = close (Times).
package c.a.a.a

import compose.icons.fontawesomeicons.SolidGroup
import compose.icons.fontawesomeicons.solid.Times
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 { fun a(group: SolidGroup): ImageVector = group.Times }
