/*
 * Obfuscated names under which the sign-in library's code meets Gson's exceptions (a shrunk build
 * renamed them): s is JsonSyntaxException, n is JsonParseException. Aliases of the real classes.
 */
package com.google.gson

typealias s = JsonSyntaxException

typealias n = JsonParseException
