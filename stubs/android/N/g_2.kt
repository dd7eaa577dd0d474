// Stand-in for Room's RoomOpenHelper.ValidationResult under its shrunk name (expected/found message first, valid second).
package N

class g_2(@JvmField val expectedFoundMsg: String?, @JvmField val isValid: Boolean)
