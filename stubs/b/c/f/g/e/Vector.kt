// Bridge: obfuscated names of androidx.compose.ui.graphics.vector handed on to the real library.
package b.c.f.g.e

typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
