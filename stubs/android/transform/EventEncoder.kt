// Points the shrunk name transform.EventEncoder at datatransport's Transformer.
package transform

typealias EventEncoder = com.google.android.datatransport.Transformer<Any, Any>
