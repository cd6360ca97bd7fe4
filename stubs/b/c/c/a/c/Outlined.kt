// Bridge: b.c.c.a.c = androidx.compose.material.icons.outlined, one icon getter an object.
package b.c.c.a.c

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 { fun a(icons: Icons.Outlined): ImageVector = icons.MoreVert }
