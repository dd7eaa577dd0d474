// Points the shrunk name M2.c_2 at guava's ListenableFuture (com.google.guava:listenablefuture).
package M2

typealias c_2<T> = com.google.common.util.concurrent.ListenableFuture<T>
