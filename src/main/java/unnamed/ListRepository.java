/*
 * Runs a key-based list query against the held database and returns the result cast to List.
 */
package unnamed;

import java.util.List;

public final class ListRepository {
    public final Database database;
    public final ListHelper helper;

    public ListRepository(Database database) {
        this.database = database;
        this.helper = new ListHelper(0);
    }

    public final List listByKey(String key) {
        // A null key throws here, before the query is built.
        key.getClass();
        ListKeyQuery query = new ListKeyQuery(key, 5);
        return (List) ListUtils.execute(this.database, true, false, query);
    }
}
