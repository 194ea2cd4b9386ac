package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.event.session.Session

/**
 * A session for one thing the user or the app does, which may fail (ActionFailed).
 */
abstract class Action : Session()
