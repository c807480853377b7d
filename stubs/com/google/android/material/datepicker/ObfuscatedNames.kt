/*
 * Obfuscated name under which the sign-in library's code meets Material's date picker (a shrunk
 * build renamed it): k is MaterialDatePicker. An alias of the real class.
 */
package com.google.android.material.datepicker

typealias k<S> = MaterialDatePicker<S>
