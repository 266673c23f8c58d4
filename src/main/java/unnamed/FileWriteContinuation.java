/*
 * Suspended-call state for CallConversationRecorder.recordCall, holding a file name, File,
 * RandomAccessFile, offset and buffer holder next to label and result. invokeSuspend stores the
 * resumed value, sets the sign bit of label and re-enters recordCall with the owner, two nulls and
 * itself.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public final class FileWriteContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public String fileName;
    public final CallConversationRecorder owner;
    public File file;
    public RandomAccessFile randomAccessFile;
    public long offset;
    public BufferHolder bufferHolder;

    public FileWriteContinuation(CallConversationRecorder callConversationRecorder, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = callConversationRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CallConversationRecorder.recordCall(this.owner, null, null, this);
    }
}
