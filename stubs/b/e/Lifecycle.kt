// Bridge: b.e = androidx.lifecycle (ViewModel `D`, viewModelScope `E`).
package b.e

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as realViewModelScope

typealias D = ViewModel

object E {
    fun a(viewModel: ViewModel): CoroutineScope = viewModel.realViewModelScope
}

val ViewModel.viewModelScope: CoroutineScope get() = realViewModelScope
