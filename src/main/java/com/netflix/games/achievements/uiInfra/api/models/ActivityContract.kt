package com.netflix.games.achievements.uiInfra.api.models

/**
 * Marks the SDK's own activities; it has no members.
 */
interface ActivityContract
