package app.keyboard2;

import android.database.Cursor;

import androidx.appcompat.widget.k4_2;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.ml.MlSdkDatabase;

import functional.Task;

import intrinsics.Intrinsics;

import providers.DelegateProvider;

/**
 * One holder whose delegate means something different depending on the interface method called: a
 * DatabaseHolder for query and a SearchPresenter for run.
 */
public final class DatabaseProxyHandler implements Task, MlSdkDatabase, DelegateProvider {
    public final Object delegate;

    public DatabaseProxyHandler(Object obj) {
        this.delegate = obj;
    }

    @Override
    public Object getDelegate(k4_2 container) {
        return this.delegate;
    }

    @Override
    public Cursor query(String str, String[] strArr) {
        // The cast fails unless this instance was built around a DatabaseHolder.
        DatabaseHolder databaseHolder = (DatabaseHolder) this.delegate;
        Intrinsics.checkNotNullParameter(databaseHolder, "$proxy");
        Intrinsics.checkNotNullParameter(str, "query");
        return databaseHolder.getDatabase().p(str, strArr);
    }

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
