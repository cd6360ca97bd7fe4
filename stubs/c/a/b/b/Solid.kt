// Bridge: c.a.b.b = compose-icons FontAwesome solid icons (FontAwesomeIcons.Solid.X), one getter an object; names picked by use.
package c.a.b.b

import androidx.compose.ui.graphics.vector.ImageVector
import compose.icons.fontawesomeicons.SolidGroup
import compose.icons.fontawesomeicons.solid.Clock
import compose.icons.fontawesomeicons.solid.TimesCircle
import compose.icons.fontawesomeicons.solid.Unlock

/** time-picker button */
object f_2 { fun a(group: SolidGroup): ImageVector = group.Clock }

/** clear field, not published, disconnected */
object r { fun a(group: SolidGroup): ImageVector = group.TimesCircle }

/** "Forgotten password" */
object t { fun a(group: SolidGroup): ImageVector = group.Unlock }
