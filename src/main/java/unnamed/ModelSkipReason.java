/*
 * Two-constant enum, LOW_RAM and NO_MODEL, naming why a model was skipped.
 */
package unnamed;

public enum ModelSkipReason {
  LOW_RAM,
  NO_MODEL
}
