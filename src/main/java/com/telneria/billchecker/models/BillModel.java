/*
 * Holds the values of one bill as plain strings: header details, consumer details, twelve numbered
 * history slots and twelve numbered payment slots. A caller fills every field at once through the
 * positional constructor, or one at a time through the setters, and reads each back through its
 * getter. No value is parsed, checked or derived, so any formatting, conversion or null handling
 * is left to the code that builds or reads the model. Each field is independent of the others.
 */
package com.telneria.billchecker.models;

public class BillModel {


    /**
     * The fields have package access, so code in the same package can read or write them directly
     * without going through the setters below.
     */
    String billMonth;
    String currAmntDue;
    String netBill;
    String meter1Status;
    String consumerName;
    String consumerFName;
    String consumerAddress1;
    String consumerAddress2;
    /**
     * The field name starts with a capital letter. Because the constructor and setter parameter is
     * spelled in lower case, they assign it without "this." and no shadowing occurs.
     */
    String LatePaymentSurcharge;
    String billDueDate;
    String tariffDescription;
    /**
     * Twelve history values are stored as separate fields rather than an array. Code that walks
     * them must name each getter or setter in turn, and nothing here ties a slot number to a
     * particular month.
     */
    String gbHistMM1;
    String gbHistMM2;
    String gbHistMM3;
    String gbHistMM4;
    String gbHistMM5;
    String gbHistMM6;
    String gbHistMM7;
    String gbHistMM8;
    String gbHistMM9;
    String gbHistMM10;
    String gbHistMM11;
    String gbHistMM12;

    /**
     * The payment slots follow the same pattern as the history slots: twelve separate string
     * fields, each with its own accessor pair and no link between them.
     */
    String payment1;
    String payment2;
    String payment3;
    String payment4;
    String payment5;
    String payment6;
    String payment7;
    String payment8;
    String payment9;
    String payment10;
    String payment11;
    String payment12;

    /**
     * There are 35 positional String parameters: 11 bill and consumer values, then the 12 history
     * values, then the 12 payments. All share one type, so arguments passed in the wrong order
     * still compile and land in the wrong fields. Nulls and empty strings are stored exactly as
     * given.
     */
    public BillModel(String billMonth, String currAmntDue, String netBill, String meter1Status, String consumerName, String consumerFName, String consumerAddress1, String consumerAddress2, String latePaymentSurcharge, String billDueDate, String tariffDescription, String gbHistMM1, String gbHistMM2, String gbHistMM3, String gbHistMM4, String gbHistMM5, String gbHistMM6, String gbHistMM7, String gbHistMM8, String gbHistMM9, String gbHistMM10, String gbHistMM11, String gbHistMM12, String payment1, String payment2, String payment3, String payment4, String payment5, String payment6, String payment7, String payment8, String payment9, String payment10, String payment11, String payment12) {
        this.billMonth = billMonth;
        this.currAmntDue = currAmntDue;
        this.netBill = netBill;
        this.meter1Status = meter1Status;
        this.consumerName = consumerName;
        this.consumerFName = consumerFName;
        this.consumerAddress1 = consumerAddress1;
        this.consumerAddress2 = consumerAddress2;
        // Here the bare field name is the capitalised field, not the lower-case parameter, so the
        // assignment does reach the field.
        LatePaymentSurcharge = latePaymentSurcharge;
        this.billDueDate = billDueDate;
        this.tariffDescription = tariffDescription;
        this.gbHistMM1 = gbHistMM1;
        this.gbHistMM2 = gbHistMM2;
        this.gbHistMM3 = gbHistMM3;
        this.gbHistMM4 = gbHistMM4;
        this.gbHistMM5 = gbHistMM5;
        this.gbHistMM6 = gbHistMM6;
        this.gbHistMM7 = gbHistMM7;
        this.gbHistMM8 = gbHistMM8;
        this.gbHistMM9 = gbHistMM9;
        this.gbHistMM10 = gbHistMM10;
        this.gbHistMM11 = gbHistMM11;
        this.gbHistMM12 = gbHistMM12;
        this.payment1 = payment1;
        this.payment2 = payment2;
        this.payment3 = payment3;
        this.payment4 = payment4;
        this.payment5 = payment5;
        this.payment6 = payment6;
        this.payment7 = payment7;
        this.payment8 = payment8;
        this.payment9 = payment9;
        this.payment10 = payment10;
        this.payment11 = payment11;
        this.payment12 = payment12;
    }

    /**
     * Each setter overwrites one field with no check. The model is mutable, so every holder of a
     * reference to this instance sees the change.
     */
    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public void setCurrAmntDue(String currAmntDue) {
        this.currAmntDue = currAmntDue;
    }

    public void setNetBill(String netBill) {
        this.netBill = netBill;
    }

    public void setMeter1Status(String meter1Status) {
        this.meter1Status = meter1Status;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setConsumerFName(String consumerFName) {
        this.consumerFName = consumerFName;
    }

    public void setConsumerAddress1(String consumerAddress1) {
        this.consumerAddress1 = consumerAddress1;
    }

    public void setConsumerAddress2(String consumerAddress2) {
        this.consumerAddress2 = consumerAddress2;
    }

    /**
     * Like the constructor, this setter writes the capitalised field without "this." because the
     * names differ in case.
     */
    public void setLatePaymentSurcharge(String latePaymentSurcharge) {
        LatePaymentSurcharge = latePaymentSurcharge;
    }

    public void setBillDueDate(String billDueDate) {
        this.billDueDate = billDueDate;
    }

    public void setTariffDescription(String tariffDescription) {
        this.tariffDescription = tariffDescription;
    }

    /**
     * A history setter changes only its own numbered slot; the other eleven keep their values.
     */
    public void setGbHistMM1(String gbHistMM1) {
        this.gbHistMM1 = gbHistMM1;
    }

    public void setGbHistMM2(String gbHistMM2) {
        this.gbHistMM2 = gbHistMM2;
    }

    public void setGbHistMM3(String gbHistMM3) {
        this.gbHistMM3 = gbHistMM3;
    }

    public void setGbHistMM4(String gbHistMM4) {
        this.gbHistMM4 = gbHistMM4;
    }

    public void setGbHistMM5(String gbHistMM5) {
        this.gbHistMM5 = gbHistMM5;
    }

    public void setGbHistMM6(String gbHistMM6) {
        this.gbHistMM6 = gbHistMM6;
    }

    public void setGbHistMM7(String gbHistMM7) {
        this.gbHistMM7 = gbHistMM7;
    }

    public void setGbHistMM8(String gbHistMM8) {
        this.gbHistMM8 = gbHistMM8;
    }

    public void setGbHistMM9(String gbHistMM9) {
        this.gbHistMM9 = gbHistMM9;
    }

    public void setGbHistMM10(String gbHistMM10) {
        this.gbHistMM10 = gbHistMM10;
    }

    public void setGbHistMM11(String gbHistMM11) {
        this.gbHistMM11 = gbHistMM11;
    }

    public void setGbHistMM12(String gbHistMM12) {
        this.gbHistMM12 = gbHistMM12;
    }

    /**
     * A payment setter likewise replaces only its own slot.
     */
    public void setPayment1(String payment1) {
        this.payment1 = payment1;
    }

    public void setPayment2(String payment2) {
        this.payment2 = payment2;
    }

    public void setPayment3(String payment3) {
        this.payment3 = payment3;
    }

    public void setPayment4(String payment4) {
        this.payment4 = payment4;
    }

    public void setPayment5(String payment5) {
        this.payment5 = payment5;
    }

    public void setPayment6(String payment6) {
        this.payment6 = payment6;
    }

    public void setPayment7(String payment7) {
        this.payment7 = payment7;
    }

    public void setPayment8(String payment8) {
        this.payment8 = payment8;
    }

    public void setPayment9(String payment9) {
        this.payment9 = payment9;
    }

    public void setPayment10(String payment10) {
        this.payment10 = payment10;
    }

    public void setPayment11(String payment11) {
        this.payment11 = payment11;
    }

    public void setPayment12(String payment12) {
        this.payment12 = payment12;
    }

    /**
     * Getters return the stored string unchanged, which may be null if null was passed in or set.
     */
    public String getBillMonth() {
        return billMonth;
    }

    public String getCurrAmntDue() {
        return currAmntDue;
    }

    public String getNetBill() {
        return netBill;
    }

    public String getMeter1Status() {
        return meter1Status;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getConsumerFName() {
        return consumerFName;
    }

    public String getConsumerAddress1() {
        return consumerAddress1;
    }

    public String getConsumerAddress2() {
        return consumerAddress2;
    }

    /**
     * This getter returns the capitalised field, the one the constructor and its setter fill.
     */
    public String getLatePaymentSurcharge() {
        return LatePaymentSurcharge;
    }

    public String getBillDueDate() {
        return billDueDate;
    }

    public String getTariffDescription() {
        return tariffDescription;
    }

    /**
     * The history getters map one to one onto the numbered fields; for example, getGbHistMM3
     * returns whatever was passed as the fourteenth constructor argument or last set with
     * setGbHistMM3.
     */
    public String getGbHistMM1() {
        return gbHistMM1;
    }

    public String getGbHistMM2() {
        return gbHistMM2;
    }

    public String getGbHistMM3() {
        return gbHistMM3;
    }

    public String getGbHistMM4() {
        return gbHistMM4;
    }

    public String getGbHistMM5() {
        return gbHistMM5;
    }

    public String getGbHistMM6() {
        return gbHistMM6;
    }

    public String getGbHistMM7() {
        return gbHistMM7;
    }

    public String getGbHistMM8() {
        return gbHistMM8;
    }

    public String getGbHistMM9() {
        return gbHistMM9;
    }

    public String getGbHistMM10() {
        return gbHistMM10;
    }

    public String getGbHistMM11() {
        return gbHistMM11;
    }

    public String getGbHistMM12() {
        return gbHistMM12;
    }

    /**
     * Payment getters likewise map one to one; for example, getPayment1 returns the twenty-fourth
     * constructor argument unless setPayment1 has replaced it.
     */
    public String getPayment1() {
        return payment1;
    }

    public String getPayment2() {
        return payment2;
    }

    public String getPayment3() {
        return payment3;
    }

    public String getPayment4() {
        return payment4;
    }

    public String getPayment5() {
        return payment5;
    }

    public String getPayment6() {
        return payment6;
    }

    public String getPayment7() {
        return payment7;
    }

    public String getPayment8() {
        return payment8;
    }

    public String getPayment9() {
        return payment9;
    }

    public String getPayment10() {
        return payment10;
    }

    public String getPayment11() {
        return payment11;
    }

    /**
     * This is the last accessor; any new field needs its own getter, its own setter and a new
     * constructor parameter in the matching position.
     */
    public String getPayment12() {
        return payment12;
    }



}
