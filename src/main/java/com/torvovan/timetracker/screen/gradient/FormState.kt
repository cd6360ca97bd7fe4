package com.torvovan.timetracker.screen.gradient

import androidx.compose.runtime.mutableStateOf

import webservice.client.service.RidangoWorkJiraTable

internal class FormState {
    private val visibleState = mutableStateOf(false)
    val isVisible: Boolean
        get() = visibleState.value
    fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }

    private val loadingState = mutableStateOf(false)
    val isLoading: Boolean
        get() = loadingState.value
    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    private val lastIdState = mutableStateOf(0L)
    val lastId: Long
        get() = lastIdState.value
    fun setLastId(lastId: Long) {
        lastIdState.value = lastId
    }

    private val titleState = mutableStateOf("")
    val title: String
        get() = titleState.value
    fun setTitle(title: String) {
        titleState.value = title
    }

    private val subtitleState = mutableStateOf("")
    val subtitle: String
        get() = subtitleState.value
    fun setSubtitle(subtitle: String) {
        subtitleState.value = subtitle
    }

    private var workTable: RidangoWorkJiraTable = RidangoWorkJiraTable()
    fun getWorkTable(): RidangoWorkJiraTable {
        return workTable
    }
    fun setWorkTable(it: RidangoWorkJiraTable) {
        workTable = it
    }
}
