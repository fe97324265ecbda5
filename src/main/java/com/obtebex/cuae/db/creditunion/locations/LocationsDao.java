/*
 * Reads and replaces the stored locations of one type, together with their nested time groups and
 * opening hours. A read fetches the locations and then fills each one's time group list and each
 * group's hours list, stamping every child with its parent's id. Contacts are attached only when a
 * ContactsDao is given. A replacement loads the existing tree, deletes hours, then time groups,
 * then locations, and then inserts the new locations, with each location's groups and hours
 * inserted after it. Location options are replaced as a whole.
 */
package com.obtebex.cuae.db.creditunion.locations;

import com.annimon.stream.Stream;
import com.obtebex.cuae.db.creditunion.contacts.ContactsDao;
import com.obtebex.cuae.model.LocationType;

import java.util.List;

public abstract class LocationsDao {

    abstract List<LocationEntity> getAllLocationsOfTypeRaw(LocationType type);

    /**
     * contactsDao may be null; the contact lookup is then skipped, which is how updateLocations
     * reads the rows it is about to delete.
     */
    public List<LocationEntity> getAllLocationsOfType(ContactsDao contactsDao, LocationType type) {
        List<LocationEntity> locations = getAllLocationsOfTypeRaw(type);
        for (LocationEntity location : locations) {
            List<TimeGroupEntity> timeGroupList = getTimeGroups(location);
            for (TimeGroupEntity timeGroup : timeGroupList) {
                // Copies the parent id into each group so that later inserts carry the link.
                timeGroup.setLocationId(location.getId());
            }
            location.setTimeGroupList(timeGroupList);

            if (contactsDao != null) {
                location.setContactList(contactsDao.getContactsWithLocation(location.getId()));
            }
        }
        return locations;
    }

    private List<TimeGroupEntity> getTimeGroups(LocationEntity location) {
        // The location id must be non-null, because intValue unboxes it.
        List<TimeGroupEntity> timeGroupList = getTimeGroupsOfLocation(location.getId().intValue());
        for (TimeGroupEntity timeGroup : timeGroupList) {
            List<HoursEntity> hoursList = getHours(timeGroup);
            for (HoursEntity hours : hoursList) {
                hours.setTimeGroupId((long) timeGroup.getId().intValue());
            }
            timeGroup.setHoursList(hoursList);
        }
        return timeGroupList;
    }

    /**
     * The time group id must be non-null for the same unboxing reason.
     */
    private List<HoursEntity> getHours(TimeGroupEntity timeGroup) {
        return getHoursOfTimeGroup(timeGroup.getId().intValue());
    }

    abstract List<TimeGroupEntity> getTimeGroupsOfLocation(long locationId);

    abstract List<HoursEntity> getHoursOfTimeGroup(long timeGroupId);

    abstract void insertLocations(List<LocationEntity> locations);

    abstract void insertTimeGroups(List<TimeGroupEntity> timeGroups);

    abstract void insertHours(List<HoursEntity> hoursList);

    abstract long[] insertLocationOptions(List<LocationOptionEntity> locationOptions);

    abstract void deleteLocations(List<LocationEntity> locations);

    abstract void deleteTimeGroups(List<TimeGroupEntity> timeGroups);

    abstract void deleteHours(List<HoursEntity> hoursList);

    abstract void deleteAllLocationOptions();

    public void updateLocations(List<LocationEntity> locations, LocationType type) {
        List<LocationEntity> locationsToDelete = getAllLocationsOfType(null, type);
        // Flattens the tree into one list per level, so that each delete call gets every row of
        // that level at once.
        List<TimeGroupEntity> timeGroupsToDelete = Stream.of(locationsToDelete).flatMap(location -> Stream.of(location.getTimeGroupList())).toList();
        List<HoursEntity> hoursToDelete = Stream.of(timeGroupsToDelete).flatMap(timeGroup -> Stream.of(timeGroup.getHoursList())).toList();

        // Children are deleted before their parents: hours, then time groups, then locations.
        deleteHours(hoursToDelete);
        deleteTimeGroups(timeGroupsToDelete);
        deleteLocations(locationsToDelete);

        // Parents go in before their children; each new location's time group list and each
        // group's hours list must be non-null, or the loops throw.
        insertLocations(locations);
        for (LocationEntity location : locations) {
            List<TimeGroupEntity> timeGroupList = location.getTimeGroupList();
            for (TimeGroupEntity timeGroup : timeGroupList) {
                if (timeGroup.getLocationId() == null) {
                    if (timeGroup.getLocationId() != 0) {
                        throw new RuntimeException("no location id");
                    }
                }
            }
            insertTimeGroups(timeGroupList);
            for (TimeGroupEntity timeGroup : timeGroupList) {
                List<HoursEntity> hoursList = timeGroup.getHoursList();
                for (HoursEntity hours : hoursList) {
                    if (hours.getTimeGroupId() == null) {
                        if (hours.getTimeGroupId() != 0) {
                            throw new RuntimeException("no time group id");
                        }
                    }
                }
                insertHours(hoursList);
            }
        }
    }

    /**
     * Clears every option, then returns how many were inserted, taken as the length of the id
     * array; three options give 3, and an empty list gives 0 with the table left empty.
     */
    public int updateLocationOptions(List<LocationOptionEntity> locationOptions) {
        deleteAllLocationOptions();
        return insertLocationOptions(locationOptions).length;
    }

    public abstract List<LocationOptionEntity> getAllLocationOptions();
}
