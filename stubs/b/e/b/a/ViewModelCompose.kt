// Bridge: b.e.b.a = androidx.lifecycle.viewmodel.compose.
package b.e.b.a

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

@Composable
inline fun <reified VM : ViewModel> viewModel(noinline initializer: CreationExtras.() -> VM): VM =
    androidx.lifecycle.viewmodel.compose.viewModel(initializer = initializer)
