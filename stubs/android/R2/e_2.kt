// Points the shrunk name R2.e_2 at androidx.sqlite's SimpleSQLiteQuery.
package R2

typealias e_2 = androidx.sqlite.db.SimpleSQLiteQuery
