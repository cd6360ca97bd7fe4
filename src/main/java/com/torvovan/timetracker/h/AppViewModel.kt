package com.torvovan.timetracker.h

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.UserDataStore
import com.torvovan.timetracker.g.DesktopServices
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

    val appState = AppState()

    fun setDarkTheme(value: Boolean) {
        GlobalScope.launch {
            _state.update { currentState ->
            currentState.copy(
                darkTheme = value,
            )}
        }
    }

    fun setTitle(value: String) {
        GlobalScope.launch {
            _state.update { currentState ->
                currentState.copy(
                    title = value,
                )
            }
        }
    }

    fun setCurrentUrl(value: String) {
        GlobalScope.launch {
            _state.update { currentState ->
                currentState.copy(
                    currentUrl = value,
                )
            }
        }
    }

    fun checkLogin(appService: AppService) {

        val currentData = UserDataStore.loadUserData(appService.storage)

        val storedKey = appService.storage.loadStoredKey(true)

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
