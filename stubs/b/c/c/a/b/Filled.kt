// Bridge: b.c.c.a.b = androidx.compose.material.icons.filled, one icon getter an object.
package b.c.c.a.b

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 { fun a(icons: Icons.Filled): ImageVector = icons.Search }

object g_2 { fun a(icons: Icons.Filled): ImageVector = icons.Settings }
