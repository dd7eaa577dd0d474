// Stand-in for datatransport's SynchronizationGuard: runs a critical section (runCriticalSection as runGuarded).
package storage

interface StorageGuard {
    fun <T> runGuarded(section: CriticalSection<T>): T

    fun interface CriticalSection<T> {
        fun execute(): T
    }
}
