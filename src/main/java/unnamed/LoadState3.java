/*
 * Three states of a load: still loading, ready, or failed.
 */
package unnamed;

public enum LoadState3 {
   Loading,
   Ready,
   Error;
}
