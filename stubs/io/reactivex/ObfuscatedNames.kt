/*
 * Obfuscated name under which the device-log repository meets RxJava 2's Observable (a shrunk
 * build renamed it): o is io.reactivex.Observable. An alias of the real class.
 */
package io.reactivex

typealias o<T> = Observable<T>
