package adapters

/** The name DisposisiActivity knows the subordinate list's listener type by. */
typealias DisposisiCallback = app.adapter.DisposisiCallback
