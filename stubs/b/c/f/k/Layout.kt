// Bridge: obfuscated names of androidx.compose.ui.layout handed on to the real library.
package b.c.f.k

typealias aq = androidx.compose.ui.layout.MeasurePolicy
