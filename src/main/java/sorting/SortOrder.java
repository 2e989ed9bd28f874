/*
 * The two directions of a sort. The sort screen treats anything other than DESC as ascending.
 */
package sorting;

/**
 * Direction of a sort.
 */
public enum SortOrder {
    ASC, DESC
}
