/*
 * Holds two mutable string lists, cnValues and orgValues, each empty by default.
 */
package org.kp.tpmg.ttg.networklib.tpmg.model

data class CertificateValidaterObj(
    var cnValues: List<String> = emptyList(),
    var orgValues: List<String> = emptyList()
)
