// Stand-in for kotlin.collections SetsKt.build under its shrunk name (d): the finished set builder.
package C1

object c_2 {
    @JvmStatic
    fun d(builder: N3.j_2): N3.j_2 = builder
}
