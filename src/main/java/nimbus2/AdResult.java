/*
 * Wraps a parsed bid (a3.c_2) and serves its fields through the x2.b_2 interface, mostly by
 * reading them directly from the bid. Tracker lists are fetched lazily from the bid's p map under
 * "impression_trackers" or "click_trackers" when g is called with an event. The constructor does
 * not fill viewabilityTrackers; BidCallback assigns it after construction, so d returns null until
 * then.
 */
package nimbus2;

import java.util.Collection;
import java.util.Map;

public final class AdResult implements x2.b_2 {
    public final a3.c_2 bid;
    public final String bidId;
    /**
     * Transient, and assigned from outside after construction rather than derived from the bid.
     */
    public transient b3.i_2[] viewabilityTrackers;

    public AdResult(a3.c_2 bid) {
        this.bid = bid;
        String string = bid.b;
        this.bidId = string;
        Map map = bid.p;
        a3.c_2 withImpressions = bid;
        if (!map.containsKey("impression_trackers")) {
            withImpressions = null;
        }
        if (withImpressions != null) {
            String[] impressionTrackers = (String[]) withImpressions.p.get("impression_trackers");
        }
        a3.c_2 withClicks = bid;
        if (!map.containsKey("click_trackers")) {
            withClicks = null;
        }
        if (withClicks != null) {
            String[] clickTrackers = (String[]) withClicks.p.get("click_trackers");
        }
    }

    @Override // x2.b_2
    public final String a() {
        return this.bid.k;
    }

    @Override // x2.b_2
    public final String b() {
        return this.bidId;
    }

    @Override // x2.b_2
    public final int c() {
        return this.bid.h;
    }

    @Override // x2.b_2
    public final b3.i_2[] d() {
        return this.viewabilityTrackers;
    }

    @Override // x2.b_2
    public final String e() {
        return this.bid.l;
    }

    @Override // x2.b_2
    public final int f() {
        return this.bid.i;
    }

    @Override // x2.b_2
    public final Collection g(b3.c_2 event) {
        Object target0;
        int ordinal = event.ordinal();
        a3.c_2 bid = this.bid;
        if (ordinal != 1) {
            if (ordinal != 2) {
                return null;
            }
            target0 = bid.p.get("click_trackers");
            if (target0 == null){
                target0 = null;
            } else{
                target0 = kj.l_2.c3((String[]) target0);
            }
            return (Collection) target0;
        }
        target0 = bid.p.get("impression_trackers");

        if (target0 == null){
            target0 = null;
        } else{
            target0 = kj.l_2.c3((String[]) target0);
        }
        return (Collection) target0;
    }

    @Override // x2.b_2
    public final boolean h() {
        return this.bid.n > 0;
    }

    @Override // x2.b_2
    public final boolean i() {
        return this.bid.j > 0;
    }

    @Override // x2.b_2
    public final String position() {
        return this.bid.o;
    }

    @Override // x2.b_2
    public final String type() {
        return this.bid.a;
    }
}
