/*
 * Names a BaseSource subtype without adding any members of its own.
 */
package unnamed;

public interface DataSource extends BaseSource {
}
