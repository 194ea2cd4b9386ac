package com.netflix.mediaclient.service

/** When an agent's init counts: at once when it reports, or verified later (DELAYED_VERIFY). */
enum class InitMode {
    IMMEDIATE,
    DELAYED_VERIFY
}
