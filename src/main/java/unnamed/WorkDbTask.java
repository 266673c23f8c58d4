/*
 * One-argument function carrying a long and an id, where the id chooses what invoke does with its
 * argument and the long. Ids 0 and 1 draw using the long, id 2 resumes a waiting continuation with
 * a block's result, ids 3 and 4 store the long into a builder property or config key, and any
 * other id reads matching work records from a WorkDatabase, newest first. Every throwable raised
 * inside invoke, checked ones included, leaves unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class WorkDbTask implements Function1 {
    /**
     * Its role depends on id: a drawing value, the continuation block's input, a pointer position,
     * a config value, or the lower bound for last_enqueue_time in the default branch.
     */
    public final long sinceEpochMillis;
    public final int id;

    @Override
    public final Object invoke(Object arg) {
        try {
            long value = this.sinceEpochMillis;
            switch (this.id) {
                case 0: {
                    DrawScope scope = (DrawScope) arg;
                    // The scope's center is a packed long: the high 32 bits become the first
                    // offset coordinate and the low 32 bits the second, each reinterpreted as
                    // float bits; the long field goes straight to drawCircle.
                    DrawScope.drawCircle(scope,
                            ReflectionUtil.Offset(Float.intBitsToFloat((int) (scope.getCenter() >> 32)),
                                    Float.intBitsToFloat((int) (scope.getCenter() & 0xffffffffL))), this.sinceEpochMillis, 0.0F, null, 60);
                    return Unit.INSTANCE;
                }
                case 1: {
                    DrawContextWrapper wrapper = (DrawContextWrapper) arg;
                    // Radius is half the float in the center's high 32 bits, so a first coordinate
                    // of 100.0 gives 50.0.
                    float radius = Float.intBitsToFloat((int) (wrapper.scope.getCenter() >> 32)) / 2.0F;
                    ClipRegion clip = Components.clipRegion(wrapper, radius);
                    // The filter wraps the long with the mode argument 5; the draw block receives
                    // the radius, clip and filter.
                    BlendModeColorFilter filter = new BlendModeColorFilter(value, 5);
                    return wrapper.drawWith(new DrawBlock(radius, clip, filter, 0));
                }
                case 2: {
                    ContinuationHolder holder = (ContinuationHolder) arg;
                    Function1 block = holder.block;
                    // Both the block and the continuation must be set; if either is null nothing
                    // is resumed and Unit is returned.
                    if (block != null) {
                        ResumableContinuation continuation = holder.continuation;
                        if (continuation != null) {
                            Object result;
                            try {
                                // A throw from the block is caught and wrapped in ResultFailure,
                                // so the continuation is resumed either way, with a value or a
                                // failure.
                                result = block.invoke(value);
                            } catch (Throwable e) {
                                result = new ResultFailure(e);
                            }
                            continuation.resumeWith(result);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Builder builder = (Builder) arg;
                    PropertyKey key = PointerKeys.CURSOR;
                    Alignment alignment = Alignment.Middle;
                    PointerIcon icon = PointerIcon.Cursor;
                    long position = this.sinceEpochMillis;
                    // Sets the cursor pointer style with middle alignment, the long as position
                    // and true as its last flag.
                    builder.set(key, new PointerStyle(icon, position, alignment, true));
                    return Unit.INSTANCE;
                }
                case 4: {
                    ((ConfigAccessor) arg).set(ConfigKeys.KEY, value);
                    return null;
                }
                default: {
                    WorkDatabase database = (WorkDatabase) arg;
                    // Only rows whose last_enqueue_time is at or after the bound and whose state
                    // is one of the three listed codes match, ordered newest enqueue first.
                    SqlStatement statement = database.compileStatement("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    ArrayList list;
                    try {
                        // The long goes to the single ? placeholder at index 1; here the value
                        // comes before the index.
                        statement.bindLong(value, 1);
                        // Column positions are looked up by name once, before the loop, so the row
                        // reads below do not depend on the column order of SELECT *.
                        int idIndex = StatusFactory.getColumnIndex(statement, "id");
                        int stateIndex = StatusFactory.getColumnIndex(statement, "state");
                        int workerClassNameIndex = StatusFactory.getColumnIndex(statement, "worker_class_name");
                        int inputMergerClassNameIndex = StatusFactory.getColumnIndex(statement, "input_merger_class_name");
                        int inputIndex = StatusFactory.getColumnIndex(statement, "input");
                        int outputIndex = StatusFactory.getColumnIndex(statement, "output");
                        int initialDelayIndex = StatusFactory.getColumnIndex(statement, "initial_delay");
                        int intervalDurationIndex = StatusFactory.getColumnIndex(statement, "interval_duration");
                        int flexDurationIndex = StatusFactory.getColumnIndex(statement, "flex_duration");
                        int runAttemptCountIndex = StatusFactory.getColumnIndex(statement, "run_attempt_count");
                        int backoffPolicyIndex = StatusFactory.getColumnIndex(statement, "backoff_policy");
                        int backoffDelayDurationIndex = StatusFactory.getColumnIndex(statement, "backoff_delay_duration");
                        int lastEnqueueTimeIndex = StatusFactory.getColumnIndex(statement, "last_enqueue_time");
                        int minimumRetentionDurationIndex = StatusFactory.getColumnIndex(statement, "minimum_retention_duration");
                        int scheduleRequestedAtIndex = StatusFactory.getColumnIndex(statement, "schedule_requested_at");
                        int runInForegroundIndex = StatusFactory.getColumnIndex(statement, "run_in_foreground");
                        int outOfQuotaPolicyIndex = StatusFactory.getColumnIndex(statement, "out_of_quota_policy");
                        int periodCountIndex = StatusFactory.getColumnIndex(statement, "period_count");
                        int generationIndex = StatusFactory.getColumnIndex(statement, "generation");
                        int nextScheduleTimeOverrideIndex = StatusFactory.getColumnIndex(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationIndex = StatusFactory.getColumnIndex(statement, "next_schedule_time_override_generation");
                        int stopReasonIndex = StatusFactory.getColumnIndex(statement, "stop_reason");
                        int traceTagIndex = StatusFactory.getColumnIndex(statement, "trace_tag");
                        int backoffOnSystemInterruptionsIndex = StatusFactory.getColumnIndex(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeIndex = StatusFactory.getColumnIndex(statement, "required_network_type");
                        int requiredNetworkRequestIndex = StatusFactory.getColumnIndex(statement, "required_network_request");
                        int requiresChargingIndex = StatusFactory.getColumnIndex(statement, "requires_charging");
                        int requiresDeviceIdleIndex = StatusFactory.getColumnIndex(statement, "requires_device_idle");
                        int requiresBatteryNotLowIndex = StatusFactory.getColumnIndex(statement, "requires_battery_not_low");
                        int requiresStorageNotLowIndex = StatusFactory.getColumnIndex(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayIndex = StatusFactory.getColumnIndex(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayIndex = StatusFactory.getColumnIndex(statement, "trigger_max_content_delay");
                        int contentUriTriggersIndex = StatusFactory.getColumnIndex(statement, "content_uri_triggers");
                        list = new ArrayList<>();
                        // Each step advances one row; when no row matches, the loop never runs and
                        // an empty list is returned.
                        while (statement.step()) {
                            String workId = statement.getText(idIndex);
                            // Integer-coded columns such as state, backoff policy, out-of-quota
                            // policy and network type are read as longs, narrowed to int and
                            // mapped to their types by ComposeWorkUtils.
                            WorkState state = ComposeWorkUtils.toWorkState((int) statement.getLong(stateIndex));
                            String workerClassName = statement.getText(workerClassNameIndex);
                            String inputMergerClassName = statement.getText(inputMergerClassNameIndex);
                            byte[] inputBlob = statement.getBlob(inputIndex);
                            DataHolder empty = DataHolder.EMPTY;
                            // Input and output blobs are deserialized into DataHolder objects for
                            // each row.
                            DataHolder input = SetUtils.deserializeData(inputBlob);
                            DataHolder output = SetUtils.deserializeData(statement.getBlob(outputIndex));
                            long initialDelay = statement.getLong(initialDelayIndex);
                            long intervalDuration = statement.getLong(intervalDurationIndex);
                            long flexDuration = statement.getLong(flexDurationIndex);
                            int runAttemptCount = (int) statement.getLong(runAttemptCountIndex);
                            BackoffPolicy backoffPolicy = ComposeWorkUtils.toBackoffPolicy((int) statement.getLong(backoffPolicyIndex));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                            // Flags are stored as integers; any nonzero value reads as true.
                            boolean runInForeground = (int) statement.getLong(runInForegroundIndex) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = ComposeWorkUtils.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyIndex));
                            int periodCount = (int) statement.getLong(periodCountIndex);
                            int generation = (int) statement.getLong(generationIndex);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                            int stopReason = (int) statement.getLong(stopReasonIndex);
                            // trace_tag is nullable, so isNull is checked before reading text; a
                            // NULL column yields null.
                            String traceTag = statement.isNull(traceTagIndex) ? null : statement.getText(traceTagIndex);
                            Number backoffFlag;
                            if (statement.isNull(backoffOnSystemInterruptionsIndex)) {
                                backoffFlag = null;
                            } else {
                                backoffFlag = (int) statement.getLong(backoffOnSystemInterruptionsIndex);
                            }
                            // backoff_on_system_interruptions keeps three states: NULL stays null,
                            // 0 becomes FALSE and any other value TRUE.
                            Boolean backoffOnSystemInterruptions = backoffFlag != null ? Boolean.valueOf(backoffFlag.intValue() != 0) : null;
                            NetworkType networkType = ComposeWorkUtils.toNetworkType((int) statement.getLong(requiredNetworkTypeIndex));
                            // Network request, content URI triggers and the constraint flags and
                            // delays are gathered into one WorkConstraints per row.
                            NetworkRequestSpec networkRequest = ComposeWorkUtils.deserializeRanges(statement.getBlob(requiredNetworkRequestIndex));
                            boolean requiresCharging = (int) statement.getLong(requiresChargingIndex) != 0;
                            boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleIndex) != 0;
                            boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowIndex) != 0;
                            boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowIndex) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                            LinkedHashSet contentUriTriggers = ComposeWorkUtils.deserializeUriSet(statement.getBlob(contentUriTriggersIndex));
                            WorkConstraints workConstraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle,
                                    requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            // Each row becomes one Key, added in query order.
                            list.add(new Key(workId, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration,
                                    flexDuration, workConstraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime,
                                    minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation,
                                    nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                    } finally {
                        // Closing in finally releases the statement even when a read or
                        // deserialization throws, and the list is returned only after closing.
                        statement.close();
                    }
                    return list;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows through sneakyThrow so checked throwables pass without a throws clause on
            // invoke.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Arguments arrive as the long first, then the id.
     */
    public WorkDbTask(long sinceEpochMillis, int id) {
        this.id = id;
        this.sinceEpochMillis = sinceEpochMillis;
    }
}
