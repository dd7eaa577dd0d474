package callbacks

/** The name DisposisiActivity knows its loading and error observer by. */
typealias DisposisiCallbackHandler = app.velletra.DisposisiCallback
