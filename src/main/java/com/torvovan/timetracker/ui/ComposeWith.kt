package com.torvovan.timetracker.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

private val composeBlock: @Composable (@Composable () -> Unit) -> Unit = { it() }

// Runs a @Composable block from code that holds the composer itself (the compiled call form)
fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (composeBlock as ComposableLambda).invoke(content, composer, 0)
}

// A TextUnit handed over unboxed (its packed Long)
fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

// A TextUnit as the compiled callers hand it over (its packed Long)
fun TextUnit.packed(): Long =
    (if (isSp) 1L shl 32 else if (isEm) 2L shl 32 else 0L) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
