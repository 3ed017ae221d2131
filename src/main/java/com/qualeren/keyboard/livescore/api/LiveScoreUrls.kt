package com.qualeren.keyboard.livescore.api

/**
 * The setting that says where the scores API and its socket are served. The code's own socket host
 * ("wss://scores-feed.example/") is a placeholder and its REST host is absent, so both default to
 * the local stand-in server (stubs/server); the system properties "livescore.base_url" and
 * "livescore.socket_url" point them elsewhere.
 */
object LiveScoreUrls {
    @JvmField
    var restBaseUrl: String = System.getProperty("livescore.base_url", "http://127.0.0.1:8910/livescore/")

    @JvmField
    var socketUrl: String = System.getProperty("livescore.socket_url", "ws://127.0.0.1:8911/")
}
