// Points the shrunk name r4.B_2 at OkHttp's ResponseBody.
package r4

typealias B_2 = okhttp3.ResponseBody
