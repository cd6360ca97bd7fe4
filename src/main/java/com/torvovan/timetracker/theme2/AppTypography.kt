/*
 * Defines the app's named text styles as a data class whose defaults form a complete set, so
 * callers can replace single styles through named arguments or copy.
 */
package com.torvovan.timetracker.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every default uses normal weight; the largest is 24 sp, caption is 12 sp, and subtitle, body and
 * button share 16 sp.
 */
data class AppTypography(
    val h1: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
    ),
    val subtitle: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
    ),
    val body: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
    ),
    val button: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
    ),
    val caption: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
    ),
)
