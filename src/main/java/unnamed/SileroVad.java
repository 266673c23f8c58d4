/*
 * Runs an ONNX model over audio in chunks of exactly 512 samples and returns the first value of
 * its output for each chunk. A 576-float window holds 64 samples of context followed by the new
 * chunk, and a 256-float state array carries the model's state from one call to the next. Both
 * arrays are updated on each run and cleared by reset, and close releases the session.
 */
package unnamed;

import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtSession;

import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jdk7.AutoCloseableKt;

public final class SileroVad implements AutoCloseable {
   public static final SileroVadCompanion Companion = new SileroVadCompanion();
   public final OnnxSession session;
   public final float[] window;
   public final float[] state;

   public SileroVad(OnnxSession onnxSession) {
      this.session = onnxSession;
      // 576 = 64 context samples + 512 chunk samples.
      this.window = new float[576];
      // The 256 floats match the state tensor shape of 2 x 1 x 128.
      this.state = new float[256];
   }

   @Override
   public void close() {
      this.session.close();
   }

   public final float process(float[] samples) {
      try {
         // Any other length throws IllegalArgumentException before window or state is touched.
         if (samples.length == 512) {
            float[] window = this.window;
            // The first 64 slots hold the tail of the previous chunk as context.
            System.arraycopy(samples, 0, window, 64, 512);
            float[] state = this.state;
            OnnxSession onnxSession = this.session;
            OrtEnvironment environment = onnxSession.environment;
            // Each tensor created is added here, so that both the success path and the failure
            // path can close every one of them.
            ArrayList<OnnxTensor> tensors = new ArrayList<>(3);
            Throwable failure;
            run: {
               OrtSession.Result result;
               try {
                  // The input shape is [1, 576], covering the context and the chunk together.
                  OnnxTensor inputTensor = OnnxTensor.createTensor(environment, FloatBuffer.wrap(window), new long[]{1L, window.length});
                  tensors.add(inputTensor);
                  OnnxTensor stateTensor = OnnxTensor.createTensor(environment, FloatBuffer.wrap(state), new long[]{2L, 1L, 128L});
                  tensors.add(stateTensor);
                  // The sample rate goes in as a scalar long tensor (empty shape) holding 16000.
                  OnnxTensor rateTensor = OnnxTensor.createTensor(environment, LongBuffer.wrap(new long[]{16000L}), new long[0]);
                  tensors.add(rateTensor);
                  result = onnxSession.session.run(
                     MapsKt.mapOf(new Pair("input", inputTensor), new Pair("state", stateTensor), new Pair("sr", rateTensor))
                  );
               } catch (Throwable e) {
                  failure = e;
                  break run;
               }

               float probability;
               try {
                  // The returned state is copied into the state array before the output is read,
                  // so the next chunk continues from it.
                  Object stateOutput = result.get("stateN").get();
                  stateOutput.getClass();
                  ((OnnxTensor)stateOutput).getFloatBuffer().get(state);
                  Object output = result.get("output").get();
                  output.getClass();
                  // Only the first float of the output tensor is used as the result.
                  probability = ((OnnxTensor)output).getFloatBuffer().get(0);
               } catch (Throwable e) {
                  failure = e;
                  try {
                     // If reading the outputs fails, the result is closed with that error
                     // attached, and an error from closing replaces it.
                     AutoCloseableKt.closeFinally(result, e);
                  } catch (Throwable closeError) {
                     failure = closeError;
                  }
                  break run;
               }

               try {
                  AutoCloseableKt.closeFinally(result, null);
               } catch (Throwable e) {
                  failure = e;
                  break run;
               }

               // Input tensors are closed only after the run result has been closed.
               for (OnnxTensor tensor : tensors) {
                  tensor.close();
               }

               // The last 64 samples of this chunk move to the front as the next chunk's context;
               // on any failure this shift is skipped.
               System.arraycopy(window, 512, window, 0, 64);
               return probability;
            }

            for (OnnxTensor tensor : tensors) {
               tensor.close();
            }

            // Reached by every failure after tensor creation began, once the tensors created so
            // far have been closed.
            throw failure;
         }
         throw new IllegalArgumentException("chunk must have 512 samples, got " + samples.length);
      } catch (Throwable thrown) {
         // The size check's IllegalArgumentException also passes through here and leaves
         // unchanged.
         throw sneakyThrow(thrown);
      }
   }

   public final void reset() {
      float[] window = this.window;
      // Zeroing both arrays makes the next chunk start with all-zero context and state, as on
      // first use.
      Arrays.fill(window, 0, window.length, 0.0F);
      float[] state = this.state;
      Arrays.fill(state, 0, state.length, 0.0F);
   }

   // Rethrows checked exceptions from the ONNX runtime without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
