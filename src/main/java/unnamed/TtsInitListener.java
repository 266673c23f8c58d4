/*
 * Text-to-speech init callback that, on success, switches the engine held in a DataHolder to US
 * English.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
   public final DataHolder tts;

   public TtsInitListener(TtsOwner owner, DataHolder tts) {
      this.tts = tts;
   }

   @Override
   public final void onInit(int status) {
      DataHolder holder = this.tts;
      // 0 is TextToSpeech.SUCCESS; any other status leaves the engine untouched.
      if (status == 0) {
         try {
            Object engine = holder.engine;
            // An unset engine raises the uninitialized-property error, which the catch below also
            // swallows.
            if (engine == null) {
               Intrinsics.throwUninitializedPropertyAccessException("engine");
               throw null;
            }

            ((TextToSpeech) engine).setLanguage(Locale.US);
            return;
         } catch (Throwable ignored) {
            // a failed language setup is ignored
         }
      }

   }
}
