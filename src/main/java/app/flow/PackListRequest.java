package app.flow;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Vibe;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The sticker packs of the SDK's vibes, as a compiled suspend block (scope, continuation) for
 * mj.DelayHelper.blockingResult.
 */
public final class PackListRequest implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public PackListRequest(Continuation completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        return MochaSdk.Vibes().fetchVibes(Vibe.Type.STICKER, continuation);
    }
}
