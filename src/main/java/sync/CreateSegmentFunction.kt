/*
 * Wraps SemaphoreImpl.createSegment as a two-argument function object. INSTANCE records the owner
 * class, name, JVM signature and arity, and invoke builds a new SemaphoreSegment from the Long and
 * the previous segment, which may be null, passing 0 as the third argument.
 */
package sync

import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, SemaphoreSegment?, Any?> {
    companion object {
        val INSTANCE = CreateSegmentFunction(
            2,
            SemaphoreImpl::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1,
        )
    }

    override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(p1, p2, 0)
    }
}
