// Points the shrunk name r2.l_2 at Material's NavigationBarView.
package r2

typealias l_2 = com.google.android.material.navigation.NavigationBarView
