/*
 * Plain holder for one vehicle record as thirteen String fields, written through setters and read
 * through getters with no checks, so a field stays null until it is set. HistoryTest fills every
 * field but id, stores the record with Sqlite.insertdata and reads records back from
 * Sqlite.displayData.
 */
package com.example.admin.rtodemo.Model;

/**
 * One vehicle record: what the RC status service returns and what the history table keeps. id is
 * the history table's row id.
 */
public class Model {
    /**
     * Apart from id, the twelve fields line up in order with the twelve tags of
     * RcStatusServer.TAGS, from regn_no through fitUpto.
     */
    private String id, regn_number, owner_name, maker_model, fual_type, rto, engine_number, chasis_Number, rdate, state, vh_age, vh_class, fitupto;

    public String getId() {
        return id;
    }

    /**
     * HistoryTest never calls this before saving, so the records it stores carry a null id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getRegn_number() {
        return regn_number;
    }

    public void setRegn_number(String regn_number) {
        this.regn_number = regn_number;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getMaker_model() {
        return maker_model;
    }

    public void setMaker_model(String maker_model) {
        this.maker_model = maker_model;
    }

    public String getFual_type() {
        return fual_type;
    }

    public void setFual_type(String fual_type) {
        this.fual_type = fual_type;
    }

    public String getRto() {
        return rto;
    }

    public void setRto(String rto) {
        this.rto = rto;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public String getChasis_Number() {
        return chasis_Number;
    }

    public void setChasis_Number(String chasis_Number) {
        this.chasis_Number = chasis_Number;
    }

    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Holds the service's text as it is, such as "11 years 9 months", not a number of years.
     */
    public String getVh_age() {
        return vh_age;
    }

    public void setVh_age(String vh_age) {
        this.vh_age = vh_age;
    }

    public String getVh_class() {
        return vh_class;
    }

    public void setVh_class(String vh_class) {
        this.vh_class = vh_class;
    }

    /**
     * fitupto is the one lookup field with no view in LookupTest.FIELDS, so no test here checks
     * how it is displayed.
     */
    public String getFitupto() {
        return fitupto;
    }

    public void setFitupto(String fitupto) {
        this.fitupto = fitupto;
    }
}
