// Stand-ins for an unidentified shrunk library callback (s_2: a(receiver, argument)) with its receiver (r_2) and argument (t_2) types.
package G0

interface t_2

interface r_2 {
    fun a(arg: t_2)

    fun e(arg: t_2)

    fun g(arg: t_2)

    fun b()

    fun c()
}

interface s_2 {
    fun a(rcv: r_2, arg: t_2)
}
