package start

import android.os.Looper
import app.MochaApp
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.sync.ProductSync
import com.qualeren.sdk.sync.TableSyncer
import java.util.concurrent.ExecutorService
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * What an SDK test starts before it runs its syncs: the stand-in server on this machine with its
 * catalogue as shipped (an earlier test in this JVM may have changed it), then WorkManager and the
 * SDK as a keyboard test does ([startKeyboardHost]), and what the SDK's start posted to the main
 * thread (the search coordinator starts listening there). The test stops the server.
 */
fun startSdkHost() {
    StubServer.start(8910)
    StubServer.catalogue().reset()
    startKeyboardHost()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The products and product keywords (TableSyncer kind 4) syncs, run on [background] as the sync worker runs them. */
fun syncProducts(background: ExecutorService) {
    background.submit { ProductSync(false) { false }.build() }.get()
    background.submit { TableSyncer(false, { false }, 4).build() }.get()
}

/** The sync of [type] ([build], run on [background]) as the sync worker runs it: then the type's sync time is kept and the SDK's sync status posted to the app. */
fun syncAsTheWorker(background: ExecutorService, type: SyncDataType, build: () -> Unit) {
    val sync = MochaApp.sync.syncManagerProvider.get()
    background.submit { build(); sync.syncStore.recordSync(type.key + "-sync"); sync.statusUpdater.postUpdateSyncStatus() }.get()
}
