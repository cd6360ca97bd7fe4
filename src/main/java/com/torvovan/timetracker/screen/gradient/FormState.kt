/*
 * Keeps the values of one form in observable holders: the check flag, running flag, elapsed
 * seconds, issue key and description each live in a Compose mutable state behind a plain property.
 * Composables that read a property recompose when it is set. No call order is needed; values start
 * false, zero or empty.
 */
package com.torvovan.timetracker.screen.gradient

import androidx.compose.runtime.mutableStateOf

import webservice.client.service.RidangoWorkJiraTable

class FormState {
    private val checkedState = mutableStateOf(false)
    var isChecked: Boolean
        get() = checkedState.value
        set(checked) {
            checkedState.value = checked
        }

    private val runningState = mutableStateOf(false)
    var isRunning: Boolean
        get() = runningState.value
        set(running) {
            runningState.value = running
        }

    private val elapsedSecondsState = mutableStateOf(0L)
    var elapsedSeconds: Long
        get() = elapsedSecondsState.value
        set(seconds) {
            elapsedSecondsState.value = seconds
        }

    private val issueKeyState = mutableStateOf("")
    var issueKey: String
        get() = issueKeyState.value
        set(key) {
            issueKeyState.value = key
        }

    private val descriptionState = mutableStateOf("")
    var description: String
        get() = descriptionState.value
        set(text) {
            descriptionState.value = text
        }

    /**
     * Unlike the others, this is an ordinary backing field, so replacing the table does not
     * trigger recomposition.
     */
    var workTable: RidangoWorkJiraTable = RidangoWorkJiraTable()
        get() {
            return field
        }
        set(it) {
            field = it
        }
}
