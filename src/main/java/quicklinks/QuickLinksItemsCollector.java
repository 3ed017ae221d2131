/*
 * Coroutine step run for each list the view model's linksState emits. create stores the emitted
 * list in items on a fresh instance, and invokeSuspend hands that list to the view's
 * QuickLinksItemsView if that view still exists.
 */
package quicklinks;

import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import se.QuickLinksItemsView;

import kotlin.jvm.functions.Function2;

public final class QuickLinksItemsCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QuickLinksView quickLinksView;
    public Object items;

    public QuickLinksItemsCollector(QuickLinksView quickLinksView, Continuation continuation) {
        super(2, continuation);
        this.quickLinksView = quickLinksView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QuickLinksItemsCollector quickLinksItemsCollector =
                new QuickLinksItemsCollector(this.quickLinksView, continuation);
        // Each emission gets its own instance, so items is never shared between runs.
        quickLinksItemsCollector.items = obj;
        return quickLinksItemsCollector;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        QuickLinksItemsCollector collector = (QuickLinksItemsCollector) create((List) list, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped, and invoke always returns Unit.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        QuickLinksItemsView recyclerView = this.quickLinksView.recyclerView;
        // release sets recyclerView to null, so lists emitted after it are ignored.
        if (recyclerView != null) {
            recyclerView.setItems(list);
        }
        return Unit.INSTANCE;
    }
}
