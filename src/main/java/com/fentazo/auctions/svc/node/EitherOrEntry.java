/*
 * Wraps a registration's array of groups. Both the lookup by id and the count treat a null array
 * as having no groups.
 */
package com.fentazo.auctions.svc.node;

/**
 * The either-or groups of a registration.
 */
public class EitherOrEntry {
    protected GroupEntry[] groups;

    public EitherOrEntry(GroupEntry[] groups) {
        this.groups = groups;
    }

    /** The group with the given id, or null. */
    public GroupEntry getGroup(String groupId) {
        if (groups != null) {
            for (GroupEntry group : groups) {
                // A group without an id never matches, and a null groupId matches no group.
                if (group.getId() != null && group.getId().equals(groupId)) {
                    return group;
                }
            }
        }
        return null;
    }

    public int getGroupCount() {
        return groups != null ? groups.length : 0;
    }
}
