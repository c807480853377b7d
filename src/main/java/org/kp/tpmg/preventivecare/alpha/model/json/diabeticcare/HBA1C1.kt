package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

/**
 * One HbA1c result of a diabetic care product. Only the presence of entries is checked (a
 * non-empty list shows the diabetes card), so no field of it is read.
 */
class HBA1C1
