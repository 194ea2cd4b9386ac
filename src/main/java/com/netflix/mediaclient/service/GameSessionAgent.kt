package com.netflix.mediaclient.service

/**
 * The agent of the current game session. Its callers read the session id from it only through a
 * hidden class lookup (the player store and service), so it declares no member of its own here.
 */
interface GameSessionAgent
