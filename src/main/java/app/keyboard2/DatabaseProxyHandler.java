package app.keyboard2;

import android.database.Cursor;

/* LEFT OUT: providers.DelegateProvider and its container k4_2 are not written (nothing asks for the delegate); functional.Task is RxJava's Action
import androidx.appcompat.widget.k4_2;
LEFT OUT end */

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.ml.MlSdkDatabase;

import io.reactivex.functions.Action;

/* LEFT OUT: providers.DelegateProvider and its container k4_2 are not written (nothing asks for the delegate); functional.Task is RxJava's Action
import functional.Task;
LEFT OUT end */

import kotlin.jvm.internal.Intrinsics;

/* LEFT OUT: providers.DelegateProvider and its container k4_2 are not written (nothing asks for the delegate); functional.Task is RxJava's Action
import providers.DelegateProvider;
LEFT OUT end */

/**
 * One holder whose delegate means something different depending on the interface method called: a
 * DatabaseHolder for query and a SearchPresenter for run.
 */
public final class DatabaseProxyHandler implements Action, MlSdkDatabase /* , DelegateProvider */ {
    public final Object delegate;

    public DatabaseProxyHandler(Object obj) {
        this.delegate = obj;
    }

    /* LEFT OUT: providers.DelegateProvider and its container k4_2 are not written (nothing asks for the delegate); functional.Task is RxJava's Action
    @Override
    public Object getDelegate(k4_2 container) {
        return this.delegate;
    }
    LEFT OUT end */

    @Override
    public Cursor query(String str, String[] strArr) {
        // The cast fails unless this instance was built around a DatabaseHolder.
        DatabaseHolder databaseHolder = (DatabaseHolder) this.delegate;
        Intrinsics.checkNotNullParameter(databaseHolder, "$proxy");
        Intrinsics.checkNotNullParameter(str, "query");
        return databaseHolder.getDatabase().query(str, strArr);
    }

    /** The completion of a search presenter's mapped pick (functional.Task is RxJava's Action). */
    @Override
    public void run() {
        ((SearchPresenter) this.delegate).handleAction();
    }

    /**
     * The variant argument is ignored; it only gives this constructor a separate signature.
     */
    public DatabaseProxyHandler(Object obj, int variant) {
        this.delegate = obj;
    }
}
