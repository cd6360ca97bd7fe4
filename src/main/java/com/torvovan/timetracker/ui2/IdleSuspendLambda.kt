package com.torvovan.timetracker.ui2
import b.c.f.i.c.*

import b.c.f.i.c.K

/**
 * Suspend lambda taking a [K] that completes at once without doing anything.
 */
internal val idleSuspendLambda: suspend (K) -> Unit = {}
