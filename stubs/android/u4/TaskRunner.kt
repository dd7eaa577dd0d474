// Stand-ins for OkHttp's internal task runner: d_2 = TaskRunner (backend a, awaitTaskToRun c, logger i, runTask a), a_2 = Task (queue c), c_2 = TaskQueue (runner a_3).
package u4

import java.util.logging.Logger

abstract class d_2(@JvmField val a: Backend) {
    abstract fun c(): a_2?

    class Backend(@JvmField val g: Any)

    companion object {
        @JvmField
        val i: Logger = Logger.getLogger(d_2::class.java.name)

        @JvmStatic
        fun a(runner: d_2, task: a_2) {
            task.run()
        }
    }
}

abstract class a_2 {
    @JvmField var c: c_2? = null

    abstract fun run()
}

class c_2(@JvmField val a_3: d_2)
