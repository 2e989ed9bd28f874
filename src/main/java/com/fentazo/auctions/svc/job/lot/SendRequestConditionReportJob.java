/*
 * A holder that cannot be created, because its only constructor is private. Its sole use is the
 * nested request body with a name and e-mail.
 */
package com.fentazo.auctions.svc.job.lot;

/**
 * Holds the body of a condition report request; {@link app.registration.ConditionReportRequestJob}
 * sends it.
 */
public final class SendRequestConditionReportJob {

    private SendRequestConditionReportJob() {
    }

    /** Who asks for the report: name and e-mail. */
    public static class RequestConditionReportRequest {
        public String name;
        public String email;
    }
}
