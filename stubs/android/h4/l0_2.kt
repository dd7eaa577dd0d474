// Stand-in for kotlinx.coroutines.Waiter (internal): a suspended sender or receiver stored in a channel cell.
package h4

interface l0_2
