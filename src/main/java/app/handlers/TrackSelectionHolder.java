/*
 * Tracks up to three w_2 entries (current, fallback, preferred) and a playlist, and update
 * rebuilds the timeline map that pairs each tracked entry with an a7.x1_2. The static selectBest
 * uses isMatch to pick, from a queue, the entry that agrees with the player state read from an
 * i1_2.
 */
package app.handlers;

import a7.i1_2;
import a7.v1_2;

import aa.m0_2;
import aa.p0_2;
import aa.s1_2;
import aa.t0_2;
import aa.u0_2;
import aa.x1_2;

import c8.w_2;

public final class TrackSelectionHolder {
    public w_2 current;

    public w_2 fallback;

    public final v1_2 playerHost;

    public p0_2 playlist;

    public w_2 preferred;

    public x1_2 timeline;

    public TrackSelectionHolder(v1_2 playerHost) {
        super();
        this.playerHost = playerHost;
        // The value of p0_2.c is read but not used
        m0_2 empty = p0_2.c;
        this.playlist = s1_2.f;
        this.timeline = x1_2.h;
    }

    public static w_2 selectBest(i1_2 releasable, p0_2 queue, w_2 playing, v1_2 period) {
        int boundPeriodIndex;
        Object uid = null;
        a7.x1_2 currentTimeline = releasable.s();
        int currentPeriodIndex = releasable.e();
        if (!currentTimeline.q()) {
            uid = currentTimeline.m(currentPeriodIndex);
        }

        // boundPeriodIndex is -1 when b() or q() is true. It is compared only in isMatch's second
        // case, which needs b() false.
        if(!releasable.b() && !currentTimeline.q()) {
            boundPeriodIndex = currentTimeline.f(currentPeriodIndex, period).b(a7.h_2.b(releasable.v()) - period.d());
        } else {
            boundPeriodIndex = -1;
        }

        int i;
        for(i = 0; i < queue.size(); ++i) {
            w_2 candidate = (w_2)queue.get(i);
            if(TrackSelectionHolder.isMatch(candidate, uid, releasable.b(), releasable.p(), releasable.g(), boundPeriodIndex)) {
                return candidate;
            }
        }

        // playing is tried only when queue is empty; a non-empty queue with no match returns null
        // even if playing would match.
        if(queue.isEmpty() && playing != null && TrackSelectionHolder.isMatch(playing, uid, releasable.b(), releasable.p(), releasable.g(), boundPeriodIndex)) {
            return playing;
        }

        return null;
    }

    public static boolean isMatch(w_2 event, Object uid, boolean playingAd, int mediaPeriodIndex, int adGroupIndex, int bStart) {
        if(!event.a.equals(uid)) {
            return false;
        }

        // && binds tighter than ||, so this has two cases. With b() true, event.b and event.c must
        // match; with b() false, event.b must be -1 and event.e must equal bStart. For example,
        // b() false, event.b -1, event.e 3 and bStart 3 give true.
        if((playingAd) && (event.b == mediaPeriodIndex) && (event.c) == adGroupIndex || !playingAd && event.b == -1 && event.e == bStart) {
            return true;
        }
        return false;
    }

    public final void addIfPresent(t0_2 builder, w_2 current, a7.x1_2 timeline) {
        if(current == null) {
            return;
        }

        // When timeline.b returns -1 for the key, the timeline stored by the previous update is
        // used instead; an entry found in neither is left out.
        if(timeline.b(current.a) != -1) {
            builder.c(current, timeline);
        } else {
            a7.x1_2 storedTimeline = (a7.x1_2)this.timeline.get(current);
            if(storedTimeline != null) {
                builder.c(current, storedTimeline);
            }
        }
    }

    public final void update(a7.x1_2 timeline) {
        t0_2 builder = u0_2.a();
        if(this.playlist.isEmpty()) {
            this.addIfPresent(builder, this.current, timeline);
            // These checks skip fallback and preferred when wj.k_2.E reports them equal to an
            // entry already offered.
            if(!wj.k_2.E(this.fallback, this.current)) {
                this.addIfPresent(builder, this.fallback, timeline);
            }

            if(!wj.k_2.E(this.preferred, this.current) && !wj.k_2.E(this.preferred, this.fallback)) {
                this.addIfPresent(builder, this.preferred, timeline);
            }
        } else {
            for(int n = 0; n < this.playlist.size(); ++n) {
                this.addIfPresent(builder, (w_2)this.playlist.get(n), timeline);
            }

            if(!this.playlist.contains(this.preferred)) {
                this.addIfPresent(builder, this.preferred, timeline);
            }
        }

        // Assigned only after every add, because addIfPresent reads the previous map from this
        // field.
        this.timeline = builder.a();
    }
}
