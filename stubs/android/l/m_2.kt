// Points the shrunk name l.m_2 at appcompat's MenuBuilder.
package l

typealias m_2 = androidx.appcompat.view.menu.MenuBuilder
