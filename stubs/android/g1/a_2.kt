// Stand-in for Glide's ActiveResources.ResourceWeakReference.
package g1

open class a_2(referent: Any?, queue: java.lang.ref.ReferenceQueue<Any?>) : java.lang.ref.WeakReference<Any?>(referent, queue)
