package com.netflix.cl.model.event.session.action.pft

import com.netflix.cl.model.event.session.action.Action
import com.netflix.cl.model.pft.RunType

/**
 * A performance-test run.
 */
class RunTest(
    val appBuild: String?,
    val buildNumber: String?,
    val runType: RunType?,
    val runId: String?,
    val scenario: String?,
    val testCase: String?,
    val testSuite: String?,
) : Action()
