package com.torvovan.timetracker.common

import com.torvovan.timetracker.g.WebUtils

// The login fields' encoding: WebUtils.base64Encode
object StringCodec {
    fun encode(value: String?) = WebUtils.base64Encode(value)
}
