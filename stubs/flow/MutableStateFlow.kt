/* Stand-in: kotlinx.coroutines.flow.MutableStateFlow under a renamed name. */
package flow

interface MutableStateFlow<T> : kotlinx.coroutines.flow.MutableStateFlow<T>
