/*
 * Mirrors CreateSegmentFunction exactly, down to the recorded owner, name, signature and arity.
 * Its shared INSTANCE builds, on each invoke, a new SemaphoreSegment from the given Long and the
 * optional previous segment, with 0 as the third argument.
 */
package sync

import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentFunctionCopy(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, SemaphoreSegment?, Any?> {
    companion object {
        val INSTANCE = CreateSegmentFunctionCopy(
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
