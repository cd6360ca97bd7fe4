/*
 * Holds one user account record as mutable, nullable-or-defaulted fields: login details, account
 * timestamps, display and default project/task preferences, issue-state settings applied on play
 * or pause, and email-confirmation and password-reset codes with their send times.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional when decoding,
 * and an empty instance can be created and filled.
 */
@Serializable
data class RidangoUserTable (
    var id: Long = 0,
    var email: String? = null,
    var password: String? = null,
    var createdAccountDateTime: DateTime? = null,
    var lastLoginDateTime: DateTime? = null,
    var darkTheme: Boolean = false,
    var defaultProject: RidangoProjectLookup? = null,
    var defaultTask: RidangoTaskLookup? = null,
    var admin: Boolean = false,
    var localization: String? = null,
    var timeZone: String? = null,
    var autoSetJiraIssueStateOnPlay: Boolean = false,
    var jiraIssuePlayState: String? = null,
    var jiraIssuePauseState: String? = null,
    var confirmedDateTime: DateTime? = null,
    var emailConfirmationCode: String? = null,
    var emailConfirmationCodeSent: DateTime? = null,
    var passwordResetDateTime: DateTime? = null,
    var passwordResetConfirmationCode: String? = null,
    var passwordResetConfirmationCodeSent: DateTime? = null,
)
