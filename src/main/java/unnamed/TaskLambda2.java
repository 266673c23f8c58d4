/*
 * Single-argument callback whose behaviour is chosen by kind, and each case casts receiver,
 * argument and the invocation argument to its own types. The cases add a callback or a view to an
 * owner, update a mapping under a lock, pass a pending float to a block, call a ktor header
 * helper, hand entities to dao.b.G, and run two SQL updates on workspec. Most cases return f56.a.
 * The adding cases return a gn, and the state update returns an Integer.
 */
package unnamed;

import android.view.View;

import io.ktor.client.engine.UtilsKt;
import io.ktor.http.Headers;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.content.OutgoingContent;

public final class TaskLambda2 implements hv1 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public TaskLambda2(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                o06 insets = (o06) receiver;
                j06 insetsAnimationCallback = (j06) argument;
                pa1 disposeScope = (pa1) obj;
                // The callback is added to insets.i before the gn is built from the same insets
                // and callback.
                insets.i.add(insetsAnimationCallback);
                return new gn(insets, 17, insetsAnimationCallback);
            }
            case 1: {
                q26 owner = (q26) receiver;
                q36 key = (q36) argument;
                t36 insets = (t36) obj;
                t36 result;
                // Both branches run while holding owner.o's monitor, so invocations that share an
                // owner do not interleave.
                synchronized ((jn5) owner.o) {
                    if (insets.b()) {
                        result = (t36) ((rs2) owner.p).b(key, insets);
                    } else {
                        result = (t36) ((rs2) owner.p).c(key);
                    }
                }
                return f56.a;
            }
            case 2: {
                f66 owner = (f66) receiver;
                hv1 block = (hv1) argument;
                ((Long) obj).getClass();
                // owner.e is read and then zeroed before block runs, so each pending amount is
                // delivered once even if block triggers another call. For example, e = 3.5 sends
                // 3.5 and leaves e at 0.
                float pending = owner.e;
                owner.e = 0.0f;
                block.invoke(Float.valueOf(pending));
                return f56.a;
            }
            case 3:
                return UtilsKt.a((Headers) receiver, (OutgoingContent) argument, (HeadersBuilder) obj);
            case 4: {
                ti6 owner = (ti6) receiver;
                View view = (View) argument;
                pa1 disposeScope = (pa1) obj;
                owner.a(view);
                return new gn(owner, 18, view);
            }
            // Cases 5, 6, 9 and the default differ only in their DAO and entity types. Each one
            // null-checks db and then passes db and the entity to dao.b.G.
            case 5: {
                sk6 dao = (sk6) receiver;
                rk6 entity = (rk6) argument;
                cv4 db = (cv4) obj;
                db.getClass();
                dao.b.G(db, entity);
                return f56.a;
            }
            case 6: {
                uk6 dao = (uk6) receiver;
                tk6 entity = (tk6) argument;
                cv4 db = (cv4) obj;
                db.getClass();
                dao.b.G(db, entity);
                return f56.a;
            }
            case 7: {
                mk6 state = (mk6) receiver;
                String id = (String) argument;
                cv4 db = (cv4) obj;
                db.getClass();
                jv4 statement = db.T("UPDATE workspec SET state=? WHERE id=?");
                try {
                    // The bind index is the second argument of b and d but the first argument of
                    // u. The state code fills the first ? and id fills the second.
                    statement.b((long) ComposeWorkUtils.toWorkStateCode(state), 1);
                    statement.u(2, id);
                    statement.R();
                    // The Integer comes from t82.v(db), which is called after the update has run.
                    return Integer.valueOf(t82.v(db));
                } finally {
                    statement.close();
                }
            }
            case 8: {
                Data data = (Data) receiver;
                String id = (String) argument;
                cv4 db = (cv4) obj;
                db.getClass();
                jv4 statement = db.T("UPDATE workspec SET output=? WHERE id=?");
                try {
                    Data empty = Data.EMPTY;
                    // The Data is converted by SetUtils.W and bound to the first ?, and the id is
                    // bound to the second.
                    statement.d(SetUtils.W(data), 1);
                    statement.u(2, id);
                    statement.R();
                    return f56.a;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                el6 dao = (el6) receiver;
                bl6 entity = (bl6) argument;
                cv4 db = (cv4) obj;
                db.getClass();
                dao.b.G(db, entity);
                return f56.a;
            }
            default: {
                gl6 dao = (gl6) receiver;
                fl6 entity = (fl6) argument;
                cv4 db = (cv4) obj;
                db.getClass();
                dao.b.G(db, entity);
                return f56.a;
            }
        }
    }
}
