// Stand-ins for shrunk Play-services holders TypedHolder's zza reads (e_2: value g) and builds (j_2).
package F2

class e_2(@JvmField val g: Any?)

class j_2(@JvmField val value: Any?)
