// Points the shrunk name B.e_2 at CoordinatorLayout.LayoutParams.
package B

typealias e_2 = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
