/*
 * Mutable serializable record holding an id, an optional color string and a numeric threshold.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx decoding accepts input that omits any field.
 */
@Serializable
data class ColorLookup(var id:Long=0, var colorHex:String?=null, var threshold: Double=0.0)
