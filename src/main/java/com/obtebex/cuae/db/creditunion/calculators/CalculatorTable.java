/*
 * Names the calculator table and its id and priority columns; _ID is inherited from Table.
 */
package com.obtebex.cuae.db.creditunion.calculators;

import com.obtebex.cuae.db.creditunion.Table;

public interface CalculatorTable extends Table {

    String TABLE_NAME = "table_calculator";
    String ID = "id";
    String PRIORITY = "priority";
}
