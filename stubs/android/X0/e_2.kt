// Stand-in for the shrunk two-field holder TypedHolder builds and reads (g: first value, kind).
package X0

class e_2(@JvmField val g: Any?, @JvmField val kind: Int)
