// Stand-in for datatransport's TransportContext and its builder (backend name, priority as extra, extras as payload).
package contexts

class EventRecord(@JvmField val name: String?, @JvmField val extra: Any?, @JvmField val payload: ByteArray?) {
    class Builder {
        private var name: String? = null
        @JvmField var extra: Any? = null
        @JvmField var payload: ByteArray? = null

        fun setName(name: String?): Builder = apply { this.name = name }

        fun build(): EventRecord = EventRecord(name, extra, payload)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
