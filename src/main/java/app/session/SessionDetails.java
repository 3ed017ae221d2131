/*
 * Immutable value holding a session id, with equality and hash based on that id alone.
 */
package app.session;

import prefs.LiveScorePreferenceManager;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        // Rejecting null here lets hashCode call sessionId.hashCode() without its own null check.
        util.Checks.checkParameterNotNull(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        return util.Checks.areEqual(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    public final String toString() {
        return LiveScorePreferenceManager.appendAndFinish(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }
}
