// Points the shrunk androidx.navigation names at the real types: A_2 = NavController, w_2 = NavDestination, d_2 = FloatingWindow.
package l0

typealias A_2 = androidx.navigation.NavController

typealias w_2 = androidx.navigation.NavDestination

typealias d_2 = androidx.navigation.FloatingWindow
