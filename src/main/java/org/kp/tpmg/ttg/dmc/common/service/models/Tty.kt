package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

/**
 * The TTY (text telephone) contact of a membership card's phone entry; nothing reads its numbers
 * yet, so it holds none.
 */
class Tty : Serializable
