/*
 * Three named options for polymorphism handling; no behaviour is attached here.
 */
package unnamed;

public enum PolymorphismMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
}
