package org.kp.tpmg.preventivecare.alpha.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The booking facility screen's view model, scoped to that screen; the screen keeps no state in it
 * yet.
 */
class BookingViewModel : ViewModel()
