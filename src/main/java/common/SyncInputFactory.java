package common;

import androidx.work.Data;

import com.qualeren.sdk.internal.framework.data.SyncDataType;

/**
 * The input of a SyncWorker: the data type's name under "campaign-id" (the key SyncWorker reads)
 * and, when given, the initial-sync flag.
 */
public final class SyncInputFactory {
    private SyncInputFactory() {
    }

    public static Data buildInputData(SyncDataType dataType, Boolean initialSync) {
        Data.Builder builder = new Data.Builder().putString("campaign-id", dataType.name());
        if (initialSync != null) {
            builder.putBoolean("initial-sync", initialSync);
        }
        return builder.build();
    }
}
