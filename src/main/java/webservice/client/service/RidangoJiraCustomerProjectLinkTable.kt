package webservice.client.service

import kotlinx.serialization.Serializable

/**
 * Serializable link between a Jira issue customer and a project.
 *
 * @property id identifier of the link
 * @property jiraIssueCustomer customer name as given on the Jira issue
 * @property project project lookup linked to the customer
 * @constructor creates a new serializable customer-project link
 */
@Serializable
data class RidangoJiraCustomerProjectLinkTable(
    var id: Long = 0L,
    var jiraIssueCustomer: String? = null,
    var project: RidangoProjectLookup? = null
)
