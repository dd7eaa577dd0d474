// Stand-in for Gson's TypeToken.get(type) under its shrunk name.
package W2

import java.lang.reflect.Type

class a_2(@JvmField val type: Type?)
