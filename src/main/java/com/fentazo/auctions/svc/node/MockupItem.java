/*
 * Placeholder list row whose state code selects starting soon or live; any other number makes both
 * checks false. equals and hashCode both use title and state, so two rows are equal only when both
 * values match. That keeps the class consistent inside hash-based collections.
 */
package com.fentazo.auctions.svc.node;

import java.util.Objects;

/**
 * A placeholder row shown in the item list mock-up: a title and whether it is starting soon (1) or live (2).
 */
public class MockupItem {
    protected String title;
    protected int state;

    public static final int STATE_STARTING_SOON = 1;
    public static final int STATE_LIVE = 2;

    public MockupItem(String title, int state) {
        this.title = title;
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStartingSoon() {
        return state == STATE_STARTING_SOON;
    }

    public boolean isLive() {
        return state == STATE_LIVE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MockupItem)) {
            return false;
        }
        MockupItem other = (MockupItem) o;
        return state == other.state && Objects.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes state and accepts a null title, which matches the Objects.equals
        // check above.
        return Objects.hash(title, state);
    }
}
