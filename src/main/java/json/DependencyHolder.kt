/*
 * Holds one WorkerComponent that fills the fields of two worker types from the application they
 * run in. Each inject overload reads the worker's applicationContext and builds the worker's
 * collaborators from it. Each call makes a new NotificationSender, and for the scheduler a new
 * ActivationHistory. Both overloads attach the context to SessionManager.instance before assigning
 * it.
 */
package json

import com.calsara.keyboard.features.mainApp.notifications.ContentUpdatesWorker
import com.qualeren.keyboard.notifications.activation.internal.ActivationNotificationsScheduler
import history.ActivationHistory
import db.SdkHolder
import session.SessionManager
import vf.NotificationSender

/**
 * Holds the component that fills the @Inject fields of the app's workers.
 */
object DependencyHolder {
    @JvmStatic
    val component = WorkerComponent()
}

/** Fills a worker's fields from the application it runs in. */
class WorkerComponent {
    fun inject(worker: ActivationNotificationsScheduler) {
        val context = worker.applicationContext
        worker.context = context
        worker.activationHistory = ActivationHistory(context)
        worker.activationExtensions = SessionManager.instance.also { it.attach(context) }
        worker.notificationSender = NotificationSender(context)
    }

    fun inject(worker: ContentUpdatesWorker) {
        val context = worker.applicationContext
        worker.context = context
        worker.notificationSender = NotificationSender(context)
        worker.activationExtensions = SessionManager.instance.also { it.attach(context) }
        // Themes come from SdkHolder.privateInstance, so that instance must be set before this
        // worker is injected.
        worker.keyboardThemesRepo = SdkHolder.privateInstance.themesRepository()
    }
}
