/*
 * Value object that pairs an async mutex with an optional subscriber; equality, hashing and text
 * all use both fields.
 */
package app.session;

import events.Subscriber;

import sync.AsyncMutex;
import sync.AsyncMutexImpl;

public final class Dependency {

    public final AsyncMutex mutex;

    /**
     * Mutable and null at construction; because equals and hashCode read it, changing it while the
     * object sits in a hash-based collection changes its hash.
     */
    public Subscriber subscriber;

    public Dependency(AsyncMutexImpl mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        if (!util.Checks.areEqual(this.mutex, dependency.mutex)) {
            return false;
        }
        return util.Checks.areEqual(this.subscriber, dependency.subscriber);
    }

    public final int hashCode() {
        // mutex is dereferenced without a check, so a null mutex throws here; a null subscriber
        // adds 0, giving mutex hash h times 31.
        int hashCode = this.mutex.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        return hashCode + (subscriber == null ? 0 : subscriber.hashCode());
    }

    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
