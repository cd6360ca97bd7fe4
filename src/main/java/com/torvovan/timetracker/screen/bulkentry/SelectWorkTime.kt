/*
 * Turns a callback that takes a table into a no-argument action by binding one
 * RidangoWorkTimeTable, so each call passes that same table.
 */
package com.torvovan.timetracker.screen.bulkentry

import webservice.client.service.RidangoWorkTimeTable

internal class SelectWorkTime(
    private val onClick: (RidangoWorkTimeTable) -> Unit,
    private val table: RidangoWorkTimeTable
) : () -> Unit {

    override fun invoke() {
        onClick.invoke(table)
    }
}
