/*
 * Creates the data-access object chosen by classId over a WorkManager database; each invoke builds
 * a fresh instance bound to the stored database.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class DaoFactory implements Action {
    public final int classId;
    public final WorkDatabase_Impl database;

    public DaoFactory(WorkDatabase_Impl database, int classId) {
        this.classId = classId;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        WorkDatabase_Impl database = this.database;
        // Ids 0 to 5 pick a specific DAO. Every other id, negative ones included, falls through to
        // the progress DAO, so an unexpected id still returns an object instead of throwing.
        switch (classId) {
            case 0:
                return new WorkSpecDao_Impl(database);
            case 1:
                return new DependencyDao_Impl(database);
            case 2:
                return new SystemIdInfoDao_Impl(database);
            case 3:
                return new WorkNameDao_Impl(database);
            case 4:
                return new WorkTagDao_Impl(database);
            case 5:
                return new PreferenceDao_Impl(database);
            default:
                return new WorkProgressDao_Impl(database);
        }
    }
}
