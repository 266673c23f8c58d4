/*
 * Runs one of two jobs on the event database, chosen by `kind` and returning the job's result from
 * `execute`. Kind 0 reads the dropped-event table through a cursor callback and returns a
 * `LogDropResult`. Any other kind deletes events older than the configured maximum age and returns
 * how many rows were deleted. Both jobs run inside one transaction that is committed only when the
 * body finishes without throwing.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventStoreTask implements Task {

    public final DatabaseHelper storage;
    public final int kind;  // 0 = read dropped-event metrics, otherwise = purge expired events

    public EventStoreTask(DatabaseHelper storage, int kind) {
        this.storage = storage;
        this.kind = kind;
    }

    @Override
    public final Object execute() {
        int id = this.kind;
        DatabaseHelper storage = this.storage;

        if (id != 0) {
            // delete events older than the retention window, recording them as dropped
            long timeBoundary = storage.clock.getTime() - storage.config.maxAge;
            SQLiteDatabase db = storage.getDatabase();
            db.beginTransaction();
            int deleted;
            try {
                String[] params = new String[]{String.valueOf(timeBoundary)};
                // Per-transport counts are recorded as dropped, with the too-old reason, before
                // the delete. The same cutoff and the same transaction keep the counts matched to
                // the rows removed.
                Cursor cursor = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        params);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        storage.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                    }
                } finally {
                    cursor.close();
                }
                deleted = db.delete("events", "timestamp_ms < ?", params);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return deleted;
        } else {
            // read the dropped-event counters
            int i = LogDropResult.DEFAULT_COUNT;
            // Default builder and empty map handed to the cursor callback along with the storage.
            LogDropBuilder defaultBuilder = new LogDropBuilder(4, false);
            defaultBuilder.first = null;
            defaultBuilder.items = new ArrayList();
            defaultBuilder.last = null;
            defaultBuilder.name = "";
            HashMap metricsMap = new HashMap();
            SQLiteDatabase db = storage.getDatabase();
            db.beginTransaction();
            try {
                // `useCursor` passes the query's cursor to the callback and yields its result; the
                // transaction is committed before that result is returned.
                LogDropResult result = (LogDropResult) DatabaseHelper.useCursor(
                        db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                new String[0]),
                        new CursorCallback(storage, metricsMap, defaultBuilder, 7));
                db.setTransactionSuccessful();
                return result;
            } finally {
                db.endTransaction();
            }
        }
    }
}
