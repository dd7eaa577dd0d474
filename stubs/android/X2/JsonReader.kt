// Stand-in for Gson's JsonReader under its shrunk name a_2 (lenient g, peek P as the token's ordinal), handing on to the real reader.
package X2

import com.google.gson.stream.JsonReader
import java.io.Reader

class a_2(reader: Reader) {
    @JvmField val reader: JsonReader = JsonReader(reader)

    @Suppress("DEPRECATION")
    var g: Boolean
        get() = reader.isLenient
        set(value) {
            reader.isLenient = value
        }

    fun P(): Int = reader.peek().ordinal
}
