package com.torvovan.timetracker.screen.settings

// The external account types, by the names the service stores (RidangoExternalAccountTypeLookup.name)
enum class ExternalAccountType { litTimeTracker, ridangoHr, jira }
