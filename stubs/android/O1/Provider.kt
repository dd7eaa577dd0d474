// Stand-ins for a Dagger-style provider (b_2: get) and the module it reads (c_2: its context f).
package O1

interface b_2 {
    fun get(): Any
}

class c_2(@JvmField val f: Any)
