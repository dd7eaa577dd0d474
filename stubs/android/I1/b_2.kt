// Stand-in for the shrunk library settings holder TypedHolder's no-argument constructor fills (a, b, c).
package I1

class b_2 {
    @JvmField var a: Boolean = false
    @JvmField var b: Boolean = false
    @JvmField var c: Any? = null
}
