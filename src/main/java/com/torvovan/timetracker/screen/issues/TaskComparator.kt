/*
 * Orders FormState values by issueKey alone, so states sharing a key compare as equal.
 */
package com.torvovan.timetracker.screen.issues

import com.torvovan.timetracker.screen.gradient.FormState

class TaskComparator: Comparator<FormState> {

    override fun compare(first: FormState, second: FormState): Int {
        // compareValues places a null key before any non-null key.
        return compareValues(first.issueKey, second.issueKey)
    }
}
