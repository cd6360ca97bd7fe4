/*
 * Serializable data holding an id, a mutable list of nullable colors and an orientation, with
 * every field defaulted.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class ColorBrushLookup(
    var id: Long = 0,
    var colors: MutableList<ColorLookup?> = mutableListOf(),
    var orientation: Double = 0.0)
