// Obfuscated name of a kotlinx.coroutines class that the meeting library's code uses: j0 is the
// read-only StateFlow, written as an alias of it.
package kotlinx.coroutines.flow

typealias j0<T> = StateFlow<T>
