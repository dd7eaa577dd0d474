// Stand-ins for the library classes whose private lambdas TaskDispatcher's copies call as statics (Firebase sessions' EventGDTLogger/SessionEvent, Crashlytics' deferred proxies, SessionReportingCoordinator, Utils and CrashlyticsWorker continuations).
package app.dispatch

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import java.util.concurrent.CountDownLatch

/** Firebase sessions' session event (internal in the library). */
abstract class SessionEvent

/** Firebase sessions' GDT logger (internal in the library): a = its encode lambda. */
abstract class EventGDTLogger {
    abstract fun encode(event: SessionEvent): ByteArray

    companion object {
        @JvmStatic
        fun a(logger: EventGDTLogger, event: SessionEvent): ByteArray = logger.encode(event)
    }
}

/** Crashlytics' native-component proxy: b = its deferred handler storing the provided component. */
abstract class CrashlyticsNativeComponentDeferredProxy {
    abstract fun setAvailableComponent(component: Any?)

    companion object {
        @JvmStatic
        fun b(proxy: CrashlyticsNativeComponentDeferredProxy, provider: Provider<Any>) = proxy.setAvailableComponent(provider.get())
    }
}

/** Crashlytics' remote-config proxy: a = its deferred handler subscribing the listener to rollout changes. */
object RemoteConfigDeferredProxy {
    @JvmStatic
    fun a(listener: CrashlyticsRemoteConfigListener, provider: Provider<Any>) {
        (provider.get() as FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber("firebase", listener)
    }
}

/** Crashlytics' SessionReportingCoordinator: b = its report-sent continuation. */
abstract class SessionReportingCoordinator {
    abstract fun onReportSendComplete(task: Task<*>): Boolean

    companion object {
        @JvmStatic
        fun b(coordinator: SessionReportingCoordinator, task: Task<*>): Boolean = coordinator.onReportSendComplete(task)
    }
}

/** Crashlytics' Utils: a = the await continuation that releases the latch. */
object Utils {
    @JvmStatic
    fun a(latch: CountDownLatch, task: Task<*>): Any? {
        latch.countDown()
        return null
    }
}

/** Crashlytics' CrashlyticsWorker: d runs a runnable after a task, e chains a success continuation. */
object CrashlyticsWorker {
    @JvmStatic
    fun d(runnable: Runnable, task: Task<*>): Task<Void?> {
        runnable.run()
        return Tasks.forResult(null)
    }

    @JvmStatic
    fun e(continuation: SuccessContinuation<Any, Any>, task: Task<Any>): Task<Any> =
        if (task.isSuccessful) continuation.then(task.result) else task
}
