package com.netflix.cl.model.context

import org.json.JSONObject

/**
 * The test allocations, test id to cell.
 */
class TestAllocations(
    val allocations: JSONObject?,
) : ClContext()
