package com.fentazo.auctions.svc.node;

/**
 * An either-or group as passed to the group screens; GroupEntry holds its details.
 */
public class Group {
}
