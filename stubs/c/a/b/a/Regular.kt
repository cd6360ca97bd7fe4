// Bridge: c.a.b.a = compose-icons FontAwesome regular icons (FontAwesomeIcons.Regular.X), one getter an object; names picked by use.
package c.a.b.a

import androidx.compose.ui.graphics.vector.ImageVector
import compose.icons.fontawesomeicons.RegularGroup
import compose.icons.fontawesomeicons.regular.CalendarAlt
import compose.icons.fontawesomeicons.regular.CheckCircle
import compose.icons.fontawesomeicons.regular.Circle
import compose.icons.fontawesomeicons.regular.Clock
import compose.icons.fontawesomeicons.regular.UserCircle

/** "Workdays" menu */
object a_2 { fun a(group: RegularGroup): ImageVector = group.CalendarAlt }

/** toggle on */
object b_2 { fun a(group: RegularGroup): ImageVector = group.CheckCircle }

/** toggle off, panel default */
object c_2 { fun a(group: RegularGroup): ImageVector = group.Circle }

/** submit entered time */
object d_2 { fun a(group: RegularGroup): ImageVector = group.Clock }

/** "Log Out" */
object e_2 { fun a(group: RegularGroup): ImageVector = group.UserCircle }
