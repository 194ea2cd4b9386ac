package com.netflix.cl.model.pft

/**
 * Kind of performance-test run. Sent by name.
 */
enum class RunType {
    development,
}
