package app.adapter

/**
 * The screen a SubordinateAdapter belongs to (DisposisiActivity); a row tap casts it back to that
 * screen to keep its selection.
 */
interface DisposisiCallback
