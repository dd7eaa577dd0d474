// Stand-in for the shrunk factory interface TypedHolder implements (j: builds the object from its parts).
package P

interface f_2 {
    fun j(): Any
}
