package com.fentazo.auctions.svc.node;

/**
 * An either-or group as passed to the group screens.
 */
public class Group extends GroupEntry {
    public Group() {
        super();
    }
}
