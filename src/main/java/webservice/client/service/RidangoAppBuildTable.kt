/*
 * Holds one build record: Maven coordinates, git revision and commit details, a dirty flag, and
 * build timestamps kept both as text and as DateTime values.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional and keeps the
 * default when input omits it.
 */
@Serializable
data class RidangoAppBuildTable(
    var id: Long = 0L,
    var mavenGroup: String? = null,
    var mavenName: String? = null,
    var version: String? = null,
    var gitRevision: Int = 0,
    var gitSha: String? = null,
    var gitDateTime: String? = null,
    var gitDate: String? = null,
    var gitBranch: String? = null,
    var buildDateTimeStr: String? = null,
    var buildDateTime: DateTime? = null,
    var dirty: Int = 0,
    var dateTime: DateTime? = null
)
