/*
 * Three-valued flag with constants On, Off and Indeterminate, in that ordinal order.
 */
package unnamed;

public enum TriState2 {
    On,
    Off,
    Indeterminate
}
