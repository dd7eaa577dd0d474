// Points the shrunk name room.RoomQuery at androidx.room.RoomSQLiteQuery (its shared queryPool included).
package room

typealias RoomQuery = androidx.room.RoomSQLiteQuery
