package com.torvovan.timetracker.session

import com.torvovan.timetracker.g.DesktopServices
import com.torvovan.timetracker.g.Platform

// A session signed in to the device's own account, as on Android; a desktop session never is
object SessionInfo {
    fun isSignedIn() = DesktopServices.platform == Platform.android
}
