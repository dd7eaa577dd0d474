// Stand-in for datatransport's SynchronizationGuard.CriticalSection as the store copies implement it (doDatabaseWork).
package sync

interface DatabaseWork {
    fun doDatabaseWork(): Any?
}
