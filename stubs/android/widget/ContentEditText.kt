// Points the shrunk name widget.ContentEditText at android.view.View (the view InputConnectionCompat commits content to).
package widget

typealias ContentEditText = android.view.View
