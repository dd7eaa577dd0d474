// Stand-in for OkHttp's named thread factory (Util.threadFactory): threads carry the name and daemon flag given.
package threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(@JvmField val name: String, @JvmField val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { isDaemon = daemon }
}
