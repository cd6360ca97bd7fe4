/*
 * Keeps the UI state as one immutable AppUiState inside a MutableStateFlow. Setters replace single
 * fields by copying the state. Composables read it through collectUiState, while a background
 * collector mirrors each value into a Compose State for callers that pass a composer. checkLogin
 * reads stored user data and runs loginCheck off the caller thread.
 */
package com.torvovan.timetracker.h

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.UserDataStore
import com.torvovan.timetracker.g.DesktopServices
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AppViewModel {

    private val _state = MutableStateFlow(AppUiState())
    private val state: StateFlow<AppUiState> = _state.asStateFlow()

    @Composable
    fun collectUiState(): State<AppUiState> {
        return state.collectAsState()
    }

    // The same state for callers that hold the composer (MainScreenKt)
    private val uiState = mutableStateOf(AppUiState())

    init {
        // This collector runs on Dispatchers.Default for the life of the process and never
        // completes. uiState therefore starts as its own default AppUiState and gets later values
        // slightly after the flow does.
        GlobalScope.launch { state.collect { uiState.value = it } }
    }

    /**
     * composer and changed are ignored, and the mirrored state is returned as it is.
     */
    fun observeState(composer: Composer, changed: Int): State<AppUiState> = uiState

    fun observe(composer: Composer, changed: Int) = observeState(composer, changed)

    val appState = AppState()

    fun setDarkTheme(value: Boolean) {
        // Because update does not suspend, UNDISPATCHED applies the change on the calling thread
        // before launch returns. update retries its copy when there is contention, so concurrent
        // setters do not drop each other's fields.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            _state.update { currentState ->
            currentState.copy(
                darkTheme = value,
            )}
        }
    }

    fun setTitle(value: String) {
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            _state.update { currentState ->
                currentState.copy(
                    title = value,
                )
            }
        }
    }

    fun setCurrentUrl(value: String) {
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            _state.update { currentState ->
                currentState.copy(
                    currentUrl = value,
                )
            }
        }
    }

    fun checkLogin(appService: AppService) {

        val currentData = appService.storage.loadUserData()

        val storedKey = appService.storage.loadUserData(true)

        // Both the plain load and the load flagged with true must be non-null, or no check starts;
        // checkLogin returns before loginCheck finishes.
        if (currentData != null && storedKey != null) {

            GlobalScope.launch {
                withContext(DesktopServices.getIoDispatcher()) {

                    loginCheck(
                        appService = appService,
                        keyTable = currentData,
                        appViewModel = this@AppViewModel,
                        storedKey = storedKey
                    )
                }
            }
        }
    }
}
