// Stand-ins for kotlinx.coroutines.sync internals used by the copies in sync/: OwnerLock = MutexImpl (owner field, release), OwnerContinuation = its continuation-with-owner, SemaphoreSegment/SemaphoreImpl = the semaphore's segment and class.
package sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

class OwnerLock {
    @Volatile
    @JvmField
    var owner: Any? = null

    @JvmField
    val mutex: Mutex = Mutex()

    fun release(owner: Any?) {
        mutex.unlock(owner)
    }

    companion object {
        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<OwnerLock, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(OwnerLock::class.java, Any::class.java, "owner")
    }
}

class OwnerContinuation(@JvmField val owner: Any?)

class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, @JvmField val pointers: Int)

class SemaphoreImpl
