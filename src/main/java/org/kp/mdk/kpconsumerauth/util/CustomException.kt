/*
 * Exception whose message is the given text followed by " Exception".
 */
package org.kp.mdk.kpconsumerauth.util

class CustomException constructor(message: String) :
    Exception("$message Exception")
