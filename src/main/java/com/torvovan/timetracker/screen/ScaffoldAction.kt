package com.torvovan.timetracker.screen

// How a screen's scaffold draws its content and background
enum class ScaffoldAction {
    classicTheme,
    fullInnerScreen,
    fullInnerScreenWithoutBackground
}
