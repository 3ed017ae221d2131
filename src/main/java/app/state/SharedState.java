/*
 * Pairs a c_2 config with a new, empty ConcurrentHashMap of tags and CopyOnWriteArraySet of
 * listeners per instance. Both collections allow concurrent access without outside locking, and
 * the map rejects null keys and values.
 */
package app.state;

import f5.c_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.CopyOnWriteArraySet;

public final class SharedState {
    public final c_2 config;
    public final ConcurrentHashMap tags;
    public final CopyOnWriteArraySet listeners;

    public SharedState(c_2 config) {
        this.config = config;
        this.tags = new ConcurrentHashMap();
        this.listeners = new CopyOnWriteArraySet();
    }
}
