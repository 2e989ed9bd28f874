package com.fentazo.auctions.util;

/**
 * It inherits every rule from DefaultBuildRules unchanged.
 */
public class TenantBuildRules extends DefaultBuildRules {
    // tenant-specific overrides of DefaultBuildRules go here
}
