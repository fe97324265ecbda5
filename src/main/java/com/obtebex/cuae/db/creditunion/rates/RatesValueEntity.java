/*
 * Holds one cell of a rates row: its text value, its own id, and in ratesRowId the id of the
 * RatesRowEntity it belongs to. It has no logic, and every field is null until set.
 */
package com.obtebex.cuae.db.creditunion.rates;

public class RatesValueEntity {

    private Integer id;

    private String value;

    /**
     * Links the value to its row. The value's position within that row is not stored in this
     * class.
     */
    private Integer ratesRowId;

    public RatesValueEntity() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getRatesRowId() {
        return ratesRowId;
    }

    public void setRatesRowId(Integer ratesRowId) {
        this.ratesRowId = ratesRowId;
    }
}
