package org.kp.tpmg.preventivecare.alpha.caremanagement

import org.kp.tpmg.preventivecare.alpha.caremanagement.model.CovidVaccineManufacturerWrapperClass

/**
 * A row of the vaccine-manufacturer list was tapped: a manufacturer, or the footer link.
 */
interface VaccineOptionListener {
    fun onVaccineManufacturerClick(vaccineOptions: CovidVaccineManufacturerWrapperClass)
    fun onFooterItemClick(url: String)
}
