package org.kp.tpmg.ttg.p2c.models.json.bookingFacilities

/**
 * The "providerAddress" object of a bookable provider; nothing of it is read yet.
 */
class BookingProviderAddress
