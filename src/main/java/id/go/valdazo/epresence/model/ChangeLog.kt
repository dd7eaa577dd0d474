/*
 * Immutable value holding an id together with release and description text.
 */
package id.go.valdazo.epresence.model

data class ChangeLog(val id: Int, val released: String, val desc: String)
