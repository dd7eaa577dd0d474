// Points the shrunk name A0.c_2 at androidx.sqlite's SupportSQLiteDatabase.
package A0

typealias c_2 = androidx.sqlite.db.SupportSQLiteDatabase
