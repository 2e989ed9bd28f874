/*
 * Two possible answers: the transaction is either approved or declined.
 */
package app.cardreader;

/**
 * Answer the app gives to a card transaction awaiting approval.
 */
public enum ApprovalResult {
    APPROVED,
    DECLINED
}
