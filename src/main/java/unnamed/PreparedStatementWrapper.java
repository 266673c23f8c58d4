/*
 * Compiles sql on the database at construction and forwards each parameter bind to that statement
 * after the inherited g() call. No result rows are ever exposed. Every column reader calls s82.y
 * with "no row" and then throws, getColumnCount gives 0, and R executes the statement and returns
 * false.
 */
package unnamed;

import java.io.IOException;

public final class PreparedStatementWrapper extends zl5 {
    public final dv1 statement;

    public PreparedStatementWrapper(vu1 database, String sql) {
        super(database, sql);
        // The statement is prepared once here and reused for every bind and execution until close.
        this.statement = database.j(sql);
    }

    @Override
    public final void d(byte[] value, int index) {
        g();
        this.statement.d(value, index);
    }

    @Override
    public final void b(long value, int index) {
        g();
        this.statement.b(value, index);
    }

    @Override
    public final void e(int index) {
        g();
        this.statement.e(index);
    }

    @Override
    public final void u(int index, String value) {
        g();
        this.statement.k(index, value);
    }

    @Override
    public final void close() throws IOException {
        this.statement.close();
        // The inherited p flag is set only after the statement closes, so a close that throws
        // leaves p unset.
        this.p = true;
    }

    @Override
    public final byte[] getBlob(int index) {
        g();
        s82.y(21, "no row");
        throw null;
    }

    @Override
    public final int getColumnCount() {
        g();
        return 0;
    }

    @Override
    public final String getColumnName(int index) {
        g();
        s82.y(21, "no row");
        throw null;
    }

    @Override
    public final long getLong(int index) {
        g();
        s82.y(21, "no row");
        throw null;
    }

    @Override
    public final String C(int index) {
        g();
        s82.y(21, "no row");
        throw null;
    }

    @Override
    public final boolean isNull(int index) {
        g();
        s82.y(21, "no row");
        throw null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean R() {
        g();
        this.statement.o.execute();
        return false;
    }
}
