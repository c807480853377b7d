package org.kp.tpmg.ttg.p2c.models.json.bookingFacilities

/**
 * The "providerName" object of a bookable provider; nothing of it is read yet.
 */
class BookingProviderName
