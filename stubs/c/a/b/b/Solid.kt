// Bridge: c.a.b.b = compose-icons FontAwesome solid icons (FontAwesomeIcons.Solid.X), one getter an object; names picked by use.
package c.a.b.b

import androidx.compose.ui.graphics.vector.ImageVector
import compose.icons.fontawesomeicons.SolidGroup
import compose.icons.fontawesomeicons.solid.AngleRight
import compose.icons.fontawesomeicons.solid.At
import compose.icons.fontawesomeicons.solid.CalendarAlt
import compose.icons.fontawesomeicons.solid.CheckCircle
import compose.icons.fontawesomeicons.solid.CheckDouble
import compose.icons.fontawesomeicons.solid.Clock
import compose.icons.fontawesomeicons.solid.Eye
import compose.icons.fontawesomeicons.solid.EyeSlash
import compose.icons.fontawesomeicons.solid.FileExport
import compose.icons.fontawesomeicons.solid.Hamburger
import compose.icons.fontawesomeicons.solid.InfoCircle
import compose.icons.fontawesomeicons.solid.Key
import compose.icons.fontawesomeicons.solid.List
import compose.icons.fontawesomeicons.solid.Pause
import compose.icons.fontawesomeicons.solid.PencilAlt
import compose.icons.fontawesomeicons.solid.Play
import compose.icons.fontawesomeicons.solid.Plus
import compose.icons.fontawesomeicons.solid.TimesCircle
import compose.icons.fontawesomeicons.solid.TrashAlt
import compose.icons.fontawesomeicons.solid.Unlock

/** optional card-title icon */
object a_2 { fun a(group: SolidGroup): ImageVector = group.AngleRight }

/** e-mail field */
object b_2 { fun a(group: SolidGroup): ImageVector = group.At }

/** "From:" date row */
object c_2 { fun a(group: SolidGroup): ImageVector = group.CalendarAlt }

/** published / ready */
object d_2 { fun a(group: SolidGroup): ImageVector = group.CheckCircle }

/** publication in progress */
object e_2 { fun a(group: SolidGroup): ImageVector = group.CheckDouble }

/** time-picker button */
object f_2 { fun a(group: SolidGroup): ImageVector = group.Clock }

/** password shown */
object g_2 { fun a(group: SolidGroup): ImageVector = group.Eye }

/** password hidden */
object h { fun a(group: SolidGroup): ImageVector = group.EyeSlash }

/** "Export data" */
object i { fun a(group: SolidGroup): ImageVector = group.FileExport }

/** lunch-break row */
object j { fun a(group: SolidGroup): ImageVector = group.Hamburger }

/** "App version", user row */
object k { fun a(group: SolidGroup): ImageVector = group.InfoCircle }

/** password field */
object l { fun a(group: SolidGroup): ImageVector = group.Key }

/** "Tasks" menu */
object m { fun a(group: SolidGroup): ImageVector = group.List }

/** timer running */
object n { fun a(group: SolidGroup): ImageVector = group.Pause }

/** "Change user info" */
object o { fun a(group: SolidGroup): ImageVector = group.PencilAlt }

/** timer stopped */
object p { fun a(group: SolidGroup): ImageVector = group.Play }

/** add work time */
object q { fun a(group: SolidGroup): ImageVector = group.Plus }

/** clear field, not published, disconnected */
object r { fun a(group: SolidGroup): ImageVector = group.TimesCircle }

/** "Delete user" */
object s { fun a(group: SolidGroup): ImageVector = group.TrashAlt }

/** "Forgotten password" */
object t { fun a(group: SolidGroup): ImageVector = group.Unlock }
