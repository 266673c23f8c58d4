/*
 * Function0 whose kind decides how first and second are read. Kind 0 applies a Function1 to a
 * ValueHolder's value, and kind 1 reads HTTP/2 frames until input ends, then shuts the connection
 * down. Any other kind stores a CoworkerRowValue built from an inbox row into a state.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReaderTask implements Function0 {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * The casts in invoke assume that first and second match kind; a mismatch fails with
     * ClassCastException when invoke runs.
     */
    public ReaderTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The reader goes in first and the connection in second.
     */
    public ReaderTask(Http2Connection http2Connection, Http2Reader http2Reader) {
        this.kind = 1;
        this.second = http2Connection;
        this.first = http2Reader;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1)this.first).invoke(((ValueHolder)this.second).value);
                return Unit.INSTANCE;
            case 1: {
                Http2Connection connection = (Http2Connection) this.second;
                Http2Reader reader = (Http2Reader) this.first;
                // These defaults apply when a non-IO exception escapes: the finally block then
                // closes with INTERNAL_ERROR, and the exception propagates.
                ErrorCode connectionErrorCode = ErrorCode.INTERNAL_ERROR;
                ErrorCode streamErrorCode = ErrorCode.INTERNAL_ERROR;
                IOException errorException = null;
                try {
                    // The first frame must be the SETTINGS preface, so true is passed only here.
                    if (!reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (reader.nextFrame(false, this)) {
                    }
                    // Clean end of input: connection code NO_ERROR, stream code CANCEL.
                    connectionErrorCode = ErrorCode.NO_ERROR;
                    streamErrorCode = ErrorCode.CANCEL;
                } catch (IOException e) {
                    errorException = e;
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR;
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR;
                } finally {
                    connection.g(connectionErrorCode, streamErrorCode, errorException);
                    pm6.b(reader);
                }
                return Unit.INSTANCE;
            }
            default:
                je3 expandState = (je3) this.second;
                CoworkerInboxRow coworkerInboxRow = (CoworkerInboxRow) this.first;
                expandState.setValue(new CoworkerRowValue(coworkerInboxRow.threadId, coworkerInboxRow.nameCaps, coworkerInboxRow.agentId, coworkerInboxRow.persona.name()));
                return Unit.INSTANCE;
        }
    }
}
