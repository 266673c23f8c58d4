/*
 * Feeds a row-major fbank feature matrix through an ONNX Runtime session and returns per-frame log
 * probabilities. runInference checks the frame count and array size, then builds the x and x_lens
 * input tensors and the run options. It lets an optional interceptor wrap the session run and
 * passes the result to decodeLogProbs, which checks the output shape and copies the valid frames.
 * Resources opened during a call are closed in reverse order through closeFinally. close closes
 * only the session and leaves env open.
 */
package unnamed;

import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtException;
import ai.onnxruntime.OrtSession;

import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * Wraps an ONNX Runtime session that turns fbank features into per-frame
 * log probabilities.
 */
public final class OnnxLogProbModel implements AutoCloseable {
    public static final OnnxLogProbModelCompanion Companion = new OnnxLogProbModelCompanion();

    public final OrtEnvironment env;
    public final OrtSession session;
    /**
     * Only shrinkMemoryArena is read here, once per inference call.
     */
    public final ModelConfig config;

    public OnnxLogProbModel(OrtEnvironment env, OrtSession session, ModelConfig config) {
        this.env = env;
        this.session = session;
        this.config = config;
    }

    public final @Override void close() {
        try {
            session.close();
        } catch (OrtException e) {
            // OrtException is checked, so rethrow lets it leave close without a throws clause.
            throw OnnxLogProbModel.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Runs the graph over [fbank]. Returns the log probabilities or null on error.
     *
     * @param fbank  row-major [numFrames, 80] features
     * @param interceptor wraps the actual run call; null = unguarded path
     */
    public final LogProbOutput runInference(float[] fbank, int numFrames, RunInterceptor interceptor) {
        try {
            OrtEnvironment env = this.env;
            // Inputs with fewer than 9 frames, or whose length differs from numFrames times 80,
            // are logged and return null. For example, 100 frames need exactly 8000 floats.
            int minLen = 9;
            int expectedSize = 80;
            if (numFrames < minLen) {
                Timber.e("need at least " + minLen + " fbank frames, got " + numFrames);
                return null;
            } else if (fbank.length != numFrames * expectedSize) {
                Timber.e("fbank size " + fbank.length + " != " + numFrames + " x " + expectedSize);
                return null;
            }

            // The shape is a batch of one by numFrames by 80 features, matching the row-major
            // layout of fbank.
            long[] xShape = new long[] { 1L, (long) numFrames, 80L };
            OrtSession.RunOptions runOpts = new OrtSession.RunOptions();
            Throwable runOptsError = null;
            try {
                if (config.shrinkMemoryArena) {
                    // When enabled, this run option asks ONNX Runtime to shrink the CPU memory
                    // arena after the run.
                    runOpts.addRunConfigEntry("memory.enable_memory_arena_shrinkage", "cpu:0");
                }

                OnnxTensor xTensor = OnnxTensor.createTensor(env, FloatBuffer.wrap(fbank), xShape);
                Throwable xError = null;
                try {
                    // x_lens carries the single sequence length as a one-element int64 tensor.
                    OnnxTensor xLensTensor = OnnxTensor.createTensor(env, LongBuffer.wrap(new long[] { (long) numFrames }), new long[] { 1L });
                    Throwable xLensError = null;
                    try {
                        // The keys must match the graph's input names.
                        Map inputs = MapsKt.mapOf(new Pair("x", xTensor), new Pair("x_lens", xLensTensor));

                        // The run is wrapped in a function so the interceptor receives it and
                        // decides how it is invoked.
                        Function0<OrtSession.Result> baseInvoke = () -> {
                            try {
                                return session.run(inputs, runOpts);
                            } catch (OrtException e) {
                                // OrtException is checked; rethrow lets it escape invoke without a throws clause.
                                throw OnnxLogProbModel.<RuntimeException>rethrow(e);
                            }
                        };
                        OrtSession.Result results;
                        if (interceptor != null) {
                            results = (OrtSession.Result) interceptor.intercept(new RunOptionsHandle(0, runOpts), baseInvoke);
                            // When the interceptor returns null, the session is run directly
                            // instead.
                            if (results == null) {
                                results = (OrtSession.Result) baseInvoke.invoke();
                            }
                        } else {
                            results = (OrtSession.Result) baseInvoke.invoke();
                        }

                        // Each nested try records its failure so that closeFinally can attach any
                        // close error to it. Closing happens in the order results, x_lens, x, then
                        // run options.
                        Throwable resultsError = null;
                        try {
                            return OnnxLogProbModel.decodeLogProbs(results);
                        } catch (Throwable t) {
                            resultsError = t;
                            throw t;
                        } finally {
                            AutoCloseableKt.closeFinally(results, resultsError);
                        }
                    } catch (Throwable t) {
                        xLensError = t;
                        throw t;
                    } finally {
                        AutoCloseableKt.closeFinally(xLensTensor, xLensError);
                    }
                } catch (Throwable t) {
                    xError = t;
                    throw t;
                } finally {
                    AutoCloseableKt.closeFinally(xTensor, xError);
                }
            } catch (Throwable t) {
                runOptsError = t;
                throw t;
            } finally {
                AutoCloseableKt.closeFinally(runOpts, runOptsError);
            }
        } catch (Throwable undeclared) {
            // Any throwable from the nested blocks, including a checked OrtException, propagates
            // unchanged.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the log_probs and log_probs_len outputs; the Optional get calls throw
     * NoSuchElementException if either output is absent.
     */
    public static final LogProbOutput decodeLogProbs(OrtSession.Result results) {
        OnnxTensor logProbsTensor = (OnnxTensor) results.get("log_probs").get();
        OnnxTensor lengthTensor = (OnnxTensor) results.get("log_probs_len").get();
        int validFrames = (int) lengthTensor.getLongBuffer().get(0);
        long[] logProbsShape = logProbsTensor.getInfo().getShape();

        int numClasses;
        // Only a rank-3 output whose last dimension is 127 is accepted; any other shape is logged
        // and yields null.
        if (logProbsShape.length == 3 && (int) logProbsShape[2] == 127) {
            numClasses = (int) logProbsShape[2];
            // validFrames is capped at the frame dimension. For example, a reported length of 120
            // with shape [1, 100, 127] copies 100 × 127 = 12700 floats.
            validFrames = Math.min(validFrames, (int) logProbsShape[1]);
            float[] logProbs = new float[validFrames * numClasses];
            FloatBuffer logProbsBuffer = logProbsTensor.getFloatBuffer();
            // The bulk get fills the array from the buffer's current position, so only the first
            // validFrames rows are read.
            logProbsBuffer.get(logProbs);
            return new LogProbOutput(logProbs, validFrames);
        } else {
            Timber.e("unexpected log_probs shape %s", java.util.Arrays.toString(logProbsShape));
            return null;
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable propagates.
        // The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
