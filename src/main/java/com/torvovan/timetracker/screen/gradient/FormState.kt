package com.torvovan.timetracker.screen.gradient

import androidx.compose.runtime.mutableStateOf

import webservice.client.service.RidangoWorkJiraTable

class FormState {
    private val visibleState = mutableStateOf(false)
    var isChecked: Boolean
        get() = visibleState.value
        set(visible) {
            visibleState.value = visible
        }

    private val loadingState = mutableStateOf(false)
    var isRunning: Boolean
        get() = loadingState.value
        set(loading) {
            loadingState.value = loading
        }

    private val lastIdState = mutableStateOf(0L)
    var elapsedSeconds: Long
        get() = lastIdState.value
        set(lastId) {
            lastIdState.value = lastId
        }

    private val titleState = mutableStateOf("")
    var issueKey: String
        get() = titleState.value
        set(title) {
            titleState.value = title
        }

    private val subtitleState = mutableStateOf("")
    var description: String
        get() = subtitleState.value
        set(subtitle) {
            subtitleState.value = subtitle
        }

    var workTable: RidangoWorkJiraTable = RidangoWorkJiraTable()
        get() {
            return field
        }
        set(it) {
            field = it
        }
}
