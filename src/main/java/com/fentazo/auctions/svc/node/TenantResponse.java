/*
 * Unwraps the tenant answer into three getters; payment_processor is kept as raw text, and
 * branding_automation_enabled stays false while it was never set.
 */
package com.fentazo.auctions.svc.node;

/**
 * The server's answer to the tenant request: the tenant, its payment processor and whether branding automation is on.
 */
public class TenantResponse {
    protected boolean branding_automation_enabled;
    protected TenantEntry tenant;
    protected String payment_processor;

    public boolean isBrandingAutomationEnabled() {
        return branding_automation_enabled;
    }

    public TenantEntry getTenant() {
        return tenant;
    }

    public String getPaymentProcessor() {
        return payment_processor;
    }
}
