/*
 * Holds one order's fields: a Diagnosis, an Id and twenty-two strings covering dose, frequency,
 * route, timing, owner and related change-order identifiers. Every field is public and has a
 * matching getter and setter with no validation, so callers can bypass the accessors entirely.
 * Numeric-looking values such as dose and volume, and the timestamp orderDateTime, stay as
 * strings, and any parsing or comparison is left to the caller.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

import e.e.d.x.JsonName;

public class Order {
    @Expose
    public String controlledMeds;
    @JsonName(value = "DEACode")
    public String dEACode;
    @Expose
    public Diagnosis diagnosis;
    @Expose
    public String dispenseAsWritten;
    /**
     * dose, doseUnit, unit and volume are separate strings, so a dose "10" with doseUnit "mg" has
     * to be joined by the caller. Nothing here checks that dose parses as a number.
     */
    @Expose
    public String dose;
    @Expose
    public String doseUnit;
    @Expose
    public String frequency;
    /**
     * frequency and frequencyCID, like route and routeCID, are set independently; a setter
     * changing one leaves its partner untouched, so keep both in step when editing.
     */
    @Expose
    public String frequencyCID;
    @Expose
    public Id id;
    /**
     * The medicationChangeOrder CID, ID and UCI strings are independent of orderID and orderUCI.
     * Nothing links them, so an order may hold all, some or none of them.
     */
    @Expose
    public String medicationChangeOrderCID;
    @Expose
    public String medicationChangeOrderID;
    @Expose
    public String medicationChangeOrderUCI;
    @Expose
    public String medicationComments;
    @Expose
    public String nonFormularyMeds;
    @Expose
    public String orderClass;
    /**
     * orderDateTime is kept as received. String comparison orders it character by character, which
     * matches time order only if every value shares one fixed-width format.
     */
    @Expose
    public String orderDateTime;
    @Expose
    public String orderID;
    @Expose
    public String orderMode;
    @Expose
    public String orderUCI;
    @Expose
    public String owner;
    @Expose
    public String route;
    @Expose
    public String routeCID;
    @Expose
    public String unit;
    @Expose
    public String volume;

    public String getControlledMeds() {
        return this.controlledMeds;
    }

    /**
     * Bean introspection derives the property name DEACode from these accessors, because its first
     * two letters are capitals, while the field itself is dEACode.
     */
    public String getDEACode() {
        return this.dEACode;
    }

    public Diagnosis getDiagnosis() {
        return this.diagnosis;
    }

    public String getDispenseAsWritten() {
        return this.dispenseAsWritten;
    }

    public String getDose() {
        return this.dose;
    }

    public String getDoseUnit() {
        return this.doseUnit;
    }

    public String getFrequency() {
        return this.frequency;
    }

    public String getFrequencyCID() {
        return this.frequencyCID;
    }

    public Id getId() {
        return this.id;
    }

    public String getMedicationChangeOrderCID() {
        return this.medicationChangeOrderCID;
    }

    public String getMedicationChangeOrderID() {
        return this.medicationChangeOrderID;
    }

    public String getMedicationChangeOrderUCI() {
        return this.medicationChangeOrderUCI;
    }

    public String getMedicationComments() {
        return this.medicationComments;
    }

    public String getNonFormularyMeds() {
        return this.nonFormularyMeds;
    }

    public String getOrderClass() {
        return this.orderClass;
    }

    public String getOrderDateTime() {
        return this.orderDateTime;
    }

    public String getOrderID() {
        return this.orderID;
    }

    public String getOrderMode() {
        return this.orderMode;
    }

    public String getOrderUCI() {
        return this.orderUCI;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getRoute() {
        return this.route;
    }

    public String getRouteCID() {
        return this.routeCID;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getVolume() {
        return this.volume;
    }

    public void setControlledMeds(String controlledMeds) {
        this.controlledMeds = controlledMeds;
    }

    public void setDEACode(String dEACode) {
        this.dEACode = dEACode;
    }

    public void setDiagnosis(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDispenseAsWritten(String dispenseAsWritten) {
        this.dispenseAsWritten = dispenseAsWritten;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public void setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyCID(String frequencyCID) {
        this.frequencyCID = frequencyCID;
    }

    public void setId(Id id) {
        this.id = id;
    }

    public void setMedicationChangeOrderCID(String medicationChangeOrderCID) {
        this.medicationChangeOrderCID = medicationChangeOrderCID;
    }

    public void setMedicationChangeOrderID(String medicationChangeOrderID) {
        this.medicationChangeOrderID = medicationChangeOrderID;
    }

    public void setMedicationChangeOrderUCI(String medicationChangeOrderUCI) {
        this.medicationChangeOrderUCI = medicationChangeOrderUCI;
    }

    public void setMedicationComments(String medicationComments) {
        this.medicationComments = medicationComments;
    }

    public void setNonFormularyMeds(String nonFormularyMeds) {
        this.nonFormularyMeds = nonFormularyMeds;
    }

    public void setOrderClass(String orderClass) {
        this.orderClass = orderClass;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setOrderMode(String orderMode) {
        this.orderMode = orderMode;
    }

    public void setOrderUCI(String orderUCI) {
        this.orderUCI = orderUCI;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setRouteCID(String routeCID) {
        this.routeCID = routeCID;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
