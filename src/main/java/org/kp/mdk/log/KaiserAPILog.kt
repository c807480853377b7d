package org.kp.mdk.log

/**
 * The log of the library's API calls, handed out by KaiserLogComponentProvider.
 */
class KaiserAPILog
