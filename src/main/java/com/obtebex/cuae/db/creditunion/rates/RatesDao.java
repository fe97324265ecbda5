/*
 * Stores rate groups across four flat tables, one each for groups, columns, rows and values, and
 * rebuilds the nested objects from them. Reading loads a group, then its columns and rows, and
 * then each row's value records, keeping only their strings. Writing replaces everything: it
 * clears all four tables, inserts each group, and uses the returned local id as the link for that
 * group's columns and rows. Each inserted row's id then becomes the link for its values. The
 * abstract raw methods supply the single-table queries, inserts and deletes that these helpers
 * combine.
 */
package com.obtebex.cuae.db.creditunion.rates;

import com.annimon.stream.Stream;

import java.util.List;

public abstract class RatesDao {

    /*
     * Helper functions for working with Rates
     */

    public RatesGroupEntity getRatesGroup(Integer localRatesGroupId) {
        // The id must match a stored group, because the raw lookup yields null when no row
        // matches.
        final RatesGroupEntity ratesGroupEntity = geRatesGroupRaw(localRatesGroupId);
        ratesGroupEntity.setColumns(getRatesColumnsRaw(localRatesGroupId));
        ratesGroupEntity.setRows(getRowList(localRatesGroupId));
        return ratesGroupEntity;
    }

    public List<RatesGroupEntity> getRatesGroups() {
        final List<RatesGroupEntity> ratesGroupList = getRatesGroupsRaw();
        for (RatesGroupEntity ratesGroupEntity : ratesGroupList) {
            ratesGroupEntity.setColumns(getRatesColumnsRaw(ratesGroupEntity.getLocalId()));
            ratesGroupEntity.setRows(getRowList(ratesGroupEntity.getLocalId()));
        }

        return ratesGroupList;
    }

    public int updateRatesGroupList(List<RatesGroupEntity> ratesGroupList) {
        // Tables are cleared in child-to-parent order: values, rows, columns, then groups. After
        // these four calls the update is a full replacement, not a merge.
        deleteAllRatesValues();
        deleteAllRatesRows();
        deleteAllRatesColumns();
        deleteAllRatesGroups();

        int rateGroupCount = 0;
        for (RatesGroupEntity ratesGroupEntity : ratesGroupList) {
            // The insert returns a long row id, which is narrowed to int. It is written back onto
            // the entity so the caller's objects carry their new local ids.
            final int localRatesGroupId = (int) insertRatesGroup(ratesGroupEntity);
            ratesGroupEntity.setLocalId(localRatesGroupId);

            List<RatesColumnEntity> columns = ratesGroupEntity.getColumns();

            for (RatesColumnEntity column : columns) {
                // Columns built from JSON have no group link, so each one gets the freshly
                // assigned group id before the batch insert. getColumns and getRows must not be
                // null.
                column.setRatesGroupId(localRatesGroupId);
            }

            insertRatesColumns(columns);

            for (RatesRowEntity ratesRowEntity : ratesGroupEntity.getRows()) {
                ratesRowEntity.setRatesGroupId(localRatesGroupId);
                // The row must be inserted first, because its new id is the ratesRowId each value
                // needs.
                ratesRowEntity.setId((int) insertRatesRow(ratesRowEntity));
                // Each string becomes one value entity with a null id. For example, a row stored
                // with id 7 and values ["a","b"] yields two entities, both with ratesRowId 7.
                List<RatesValueEntity> ratesValueEntityList = Stream.of(ratesRowEntity.getValues())
                        .map(rate -> {
                            RatesValueEntity ratesValueEntity = new RatesValueEntity();
                            ratesValueEntity.setValue(rate);
                            ratesValueEntity.setRatesRowId(ratesRowEntity.getId());
                            return ratesValueEntity;
                        })
                        .toList();
                insertRatesValues(ratesValueEntityList);
            }

            // Counts groups processed, so on success the result equals the size of the input list;
            // an empty list clears the tables and returns 0.
            rateGroupCount++;
        }

        return rateGroupCount;
    }

    /**
     * Runs one value query per row and keeps only the value strings, in the order the query
     * returns them.
     */
    private List<RatesRowEntity> getRowList(Integer localRatesGroupId) {
        final List<RatesRowEntity> ratesRowList = getRatesRowsRaw(localRatesGroupId);
        for (RatesRowEntity ratesRowEntity : ratesRowList) {
            final List<String> ratesList = Stream.of(getRatesValuesRaw(ratesRowEntity.getId()))
                    .map(RatesValueEntity::getValue)
                    .toList();
            ratesRowEntity.setValues(ratesList);
        }

        return ratesRowList;
    }

    /*
    * Raw Data Access - For internal use only - All other access will use helper functions
    * on the data above
    */

    abstract long insertRatesGroup(RatesGroupEntity group);

    abstract void insertRatesColumns(List<RatesColumnEntity> ratesColumnList);

    abstract long insertRatesRow(RatesRowEntity ratesRowEntity);

    abstract void insertRatesValues(List<RatesValueEntity> ratesValueList);

    abstract void deleteAllRatesGroups();

    abstract void deleteAllRatesColumns();

    abstract void deleteAllRatesRows();

    abstract void deleteAllRatesValues();

    abstract List<RatesGroupEntity> getRatesGroupsRaw();

    abstract RatesGroupEntity geRatesGroupRaw(Integer localRatesGroupId);

    abstract List<RatesColumnEntity> getRatesColumnsRaw(Integer localRatesGroupId);

    abstract List<RatesRowEntity> getRatesRowsRaw(Integer localRatesGroupId);

    abstract List<RatesValueEntity> getRatesValuesRaw(Integer localRatesRowId);
}
