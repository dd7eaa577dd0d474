package dispatch

import retrofit2.Response

/** The HTTP answer of a Retrofit response, under the name TaggedDispatcher reads it by. */
internal val <T> Response<T>.raw: okhttp3.Response get() = raw()

/** The converted body of a Retrofit response, under the name TaggedDispatcher reads it by. */
internal val <T> Response<T>.body: T? get() = body()

/** okhttp3.Response.isSuccessful in the call form TaggedDispatcher uses. */
internal fun okhttp3.Response.isSuccessful(): Boolean = isSuccessful
