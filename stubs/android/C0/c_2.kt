// Stand-in for Retrofit's HttpException built from a shrunk response (C0.c_2).
package C0

class c_2(@JvmField val response: I4.T_2) : RuntimeException("HTTP error")
