/*
 * Serializable record tying a RidangoWorkJiraLookup to start and end times plus two second counts;
 * every field has a default, so absent keys still decode.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoWorkJiraTimeTable (
     var id: Long = 0
    ,var ridangoWorkJira: RidangoWorkJiraLookup? = null
    ,var start: DateTime? = null
    ,var end: DateTime? = null
    ,var startWorkSeconds: Int = 0
    ,var endWorkSeconds: Int = 0
)
