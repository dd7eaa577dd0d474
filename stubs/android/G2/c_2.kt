// Stand-in for the shrunk Play-services factory interface TypedHolder implements (zza).
package G2

interface c_2 {
    fun zza(): Any
}
