package render;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * The retry rule of a download (retryWhen): each failure waits for the next of the delays the
 * given function makes (CallbackDispatcher.CONCAT_DELAYS: 5, 10 and 20 seconds), and after the
 * last one the download gives up and completes.
 */
public final class RenderFunction implements Function<Observable<Throwable>, Observable<Object>> {
    public final int id;
    public final Function1 delays;

    public RenderFunction(int id, Function1 delays) {
        this.id = id;
        this.delays = delays;
    }

    @Override
    public Observable<Object> apply(Observable<Throwable> errors) {
        return errors.zipWith((Observable<Object>) this.delays.invoke(null), (error, delay) -> delay);
    }
}
