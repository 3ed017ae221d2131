package sync;

import android.content.Context;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.sync.api.ApiDataRefResponse;
import com.qualeren.sdk.sync.api.MainSyncApi;
import com.qualeren.sdk.sync.api.SyncApi;

import java.io.IOException;

import retrofit2.Response;

/**
 * One data type's sync state: the ref (content hash) the client holds, kept in the preferences
 * under "KEY-sync" together with the client it was synced for, and the server's head ref.
 */
public final class SyncHelper {
    public final SyncDataType dataType;
    public final Context context;
    public final AppPreferences preferences;
    public final MainSyncApi mainSyncApi;
    public final SyncApi syncApi;
    public final ClientConfigLoader clientConfigLoader;

    public SyncHelper(SyncDataType dataType, Context context, AppPreferences preferences,
            MainSyncApi mainSyncApi, SyncApi syncApi, ClientConfigLoader clientConfigLoader) {
        this.dataType = dataType;
        this.context = context;
        this.preferences = preferences;
        this.mainSyncApi = mainSyncApi;
        this.syncApi = syncApi;
        this.clientConfigLoader = clientConfigLoader;
    }

    public String refKey() {
        return dataType.key + "-sync";
    }

    /** The ref the client holds for this client id, or null (nothing synced, or for another client). */
    public String getRef(String clientId) {
        String stored = preferences.getString(refKey());
        if (stored == null || !String.valueOf(clientId).equals(preferences.getString(refKey() + "-client"))) {
            return null;
        }
        return stored;
    }

    /** Stores the ref a diff page reached (toward headRef) for this client id. */
    public void saveRef(String ref, String headRef, String clientId) {
        preferences.putString(refKey() + "-client", String.valueOf(clientId));
        preferences.putString(refKey() + "-head", headRef);
        preferences.putString(refKey(), ref);
    }

    /** Forgets the stored ref, so the next sync starts from nothing. */
    public void clearRef() {
        preferences.putString(refKey(), null);
        preferences.putString(refKey() + "-head", null);
        preferences.putString(refKey() + "-client", null);
    }

    /** The server's current ref of this data type (GET refs/KEY). */
    public String fetchHeadRef() throws IOException {
        Response<ApiDataRefResponse> response = syncApi.getDataRef(dataType.key).execute();
        ApiDataRefResponse body = response.body();
        if (!response.isSuccessful() || body == null || body.key == null) {
            throw new MochaSdkException(dataType + " ref request failed: HTTP " + response.code());
        }
        return body.key;
    }
}
