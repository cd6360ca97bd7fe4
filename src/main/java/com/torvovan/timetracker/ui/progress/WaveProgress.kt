/*
 * Fills a shape of two triangles, which meet at the top centre of the canvas, from the bottom up
 * to a given percentage. Negative progress picks the alternate colour and uses its magnitude, and
 * anything above 100 is capped. The part above the fill is painted white, and WaveProgress
 * converts packed Long colours and calls the composable through composeWith.
 */
package com.torvovan.timetracker.ui.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import com.torvovan.timetracker.ui.composeWith

@Composable
fun progressWave(
    progress: Float,
    color: Color,
    altColor: Color
) {
    var lcolor: Color = color
    var lprogress: Float = progress
    // A progress of -30 draws as 30 in altColor, while -150 becomes 150 and is then capped to 100.
    if (progress<0.0F){
        lprogress = -progress
        lcolor = altColor
    }
    if (lprogress>100.0F){
        lprogress = 100.0F
    }

    Canvas(modifier = Modifier.fillMaxSize()) {
        val squareWidth = size.width
        val squareHeight = size.height
        // Height of the coloured band: with a 200px canvas and progress 25 it is 50px, so the band
        // runs from y 150 to 200 and the white band covers 0 to 150.
        val squareRatio = squareHeight * (lprogress / 100)

        // Two triangles that meet at the top centre
        val progressPath = Path().apply {
            moveTo(0.0f, 0.0f)
            lineTo(0.0f, size.height)
            lineTo(size.width / 2, 0.0f)
            close()

            moveTo(size.width, 0.0f)
            lineTo(size.width, size.height)
            lineTo(size.width / 2, 0.0f)
            close()
        }

        // Draw the empty part above the progress
        clipPath(progressPath) {
            drawRect(
                color = Color.White,
                topLeft = Offset((size.width - squareWidth) / 2f, (size.height - squareHeight) / 2f),
                size = Size(squareWidth, squareHeight - squareRatio)
            )
        }

        // Draw the Progress Layer
        clipPath(progressPath) {
            drawRect(
                color = lcolor,
                topLeft = Offset((size.width - squareWidth) / 2f, (size.height - squareHeight) / 2f + (squareHeight - squareRatio)),
                size = Size(squareWidth, squareRatio)
            )
        }
    }
}

// The compiled call form: colours unboxed
object WaveProgress {
    /**
     * track is the colour for positive progress and accent the colour for negative progress.
     */
    fun draw(progress: Float, track: Long, accent: Long, composer: Composer, changed: Int) =
        composeWith(composer) { progressWave(progress, Color(track.toULong()), Color(accent.toULong())) }
}
