// Stand-in for the shrunk datatransport callback interface TaskDispatcher carries (no member is called through it).
package work

interface DispatchCallback
