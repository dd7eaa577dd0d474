/*
 * When invoked with an optional cause, it releases the OwnerLock, and any access other than 0
 * first clears the lock's owner through ownerUpdater.
 */
package sync

import kotlin.jvm.internal.Lambda

class CancellationHandler(
    val lock: OwnerLock,
    val continuation: OwnerContinuation,
    val access: Int,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when (access) {
            0 -> {
                lock.release(null)
            }
            else -> {
                OwnerLock.ownerUpdater.set(lock, null)
                lock.release(null)
            }
        }
    }
}
