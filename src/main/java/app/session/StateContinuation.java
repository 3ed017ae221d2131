/*
 * Continuation for DependencyRegistry.loadSubscribers: its fields hold that method's values
 * between calls, and invokeSuspend stores the resumed value, then calls the method again with this
 * object.
 */
package app.session;

import java.util.Iterator;
import java.util.Map;

public final class StateContinuation extends coroutineimpl.BaseContinuation {
    public sync.AsyncMutex lock;
    public Map map;
    public Map results;
    public DependencyKey entry;
    public Iterator iterator;
    public Object first;
    public int state;
    public Object result;
    public final DependencyRegistry loader;

    public StateContinuation(DependencyRegistry registry, coroutine.ContinuationCallback completion) {
        super(completion);
        this.loader = registry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits
        // unchanged, so state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return loader.loadSubscribers(this);
    }
}
