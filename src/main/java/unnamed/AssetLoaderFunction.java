/*
 * Builds one pronunciation-scoring component for a PronEngine, chosen by kind. Kind 0 parses
 * pron/phone_tables.json into an AlignModel. Kind 1 reads pron/tokens.txt into a SymbolTable and
 * pairs it with the engine's AlignModel in a PhoneAligner, and kind 2 wraps that AlignModel in an
 * AssessmentEngine. Kind 3 parses the calibration file, and any other kind loads the ONNX session,
 * warms it up and returns whether loading worked. Kinds 1 and 2 get the AlignModel through
 * loader.phonemeLookup, so that lookup must yield one.
 */
package unnamed;

import com.fennolor.aimatee.data.service.pronunciation.OnDeviceScorer;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AssetLoaderFunction implements Action {
   public final int kind;
   public final PronEngine loader;

   public AssetLoaderFunction(PronEngine loader, int kind) {
      this.kind = kind;
      this.loader = loader;
   }

   /**
    * Any Throwable, checked or not, leaves through rethrow unchanged rather than wrapped.
    */
   public Object invoke() {
      try {
         int kind = this.kind;
         boolean loaded = true;
         int index = 0;
         PronEngine loader = this.loader;
         Object result = null;
         switch (kind) {
            case 0: {
               AlignModelCompanion alignCompanion = AlignModel.Companion;
               ScorerContext modelStore = loader.modelStore;
               alignCompanion.getClass();
               InputStream stream = OnDeviceScorer.Companion.openAsset(modelStore.context, "pron/phone_tables.json");
               stream.getClass();
               String text;
               // If reading or decoding fails, closeFinally closes the stream with that failure
               // and the original Throwable propagates. On success the stream is closed just
               // below.
               try {
                  byte[] bytes = Equality.readBytes(stream);
                  Charset charset = Charsets.b;
                  text = new String(bytes, charset);
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     SetUtils.closeFinally(stream, e);
                  }
               }

               stream.close();
               // The whole file must parse as a JSON object, and the keys below are looked up in
               // it.
               kotlinx.serialization.json.c root = Numbers.asObject(Json.d.d(text));
               ArrayList classNames = AlignModelCompanion.stringList("class_names", root);
               kotlinx.serialization.json.a tokenArray = Numbers.asArray((kotlinx.serialization.json.b)MapFactory.getValue(root, "token_to_class"));
               int tokenCount = CollectionUtil.sizeOrDefault(tokenArray, 10);
               ArrayList tokenClasses = new ArrayList(tokenCount);
               for (kotlinx.serialization.json.b element : (List<kotlinx.serialization.json.b>)tokenArray.n) {
                  tokenClasses.add(Integer.valueOf(Numbers.asInt(Numbers.asPrimitive(element))));
               }

               // Entry i holds the class index for token i.
               int[] tokenToClass = ListOps.toIntArray(tokenClasses);
               int length = tokenToClass.length;
               // Rejects any class index outside classNames. With 40 class names, a value of 40 or
               // -1 fails the load.
               for (; index < length; index++) {
                  int classIndex = tokenToClass[index];
                  if (classIndex < 0 || classIndex >= classNames.size()) {
                     CoroutineErrors.fail("token_to_class refers to an unknown class");
                     return result;
                  }
               }

               HashSet nearPairs = new HashSet();
               // near_groups is an array of arrays of phone strings.
               for (kotlinx.serialization.json.b groupElement : (List<kotlinx.serialization.json.b>)Numbers.asArray((kotlinx.serialization.json.b)MapFactory.getValue(root, "near_groups")).n) {
                  kotlinx.serialization.json.a group = Numbers.asArray(groupElement);
                  int groupSize = CollectionUtil.sizeOrDefault(group, 10);
                  ArrayList phones = new ArrayList(groupSize);
                  for (kotlinx.serialization.json.b phone : (List<kotlinx.serialization.json.b>)group.n) {
                     phones.add(Numbers.asPrimitive(phone).a());
                  }

                  // Every ordered pair of distinct phones in a group counts as near.
                  for (String first : (ArrayList<String>)phones) {
                     // A group of a, b, c yields six pairs: (a,b), (a,c), (b,a), (b,c), (c,a),
                     // (c,b). Pairs repeated across groups collapse in the HashSet.
                     for (String second : (ArrayList<String>)phones) {
                        if (!Equality.areEqual(first, second)) {
                           nearPairs.add(new KeyValue(first, second));
                        }
                     }
                  }
               }

               ArrayList dropped = AlignModelCompanion.stringList("drop", root);
               // The set's initial capacity is derived from the size of the drop list before the
               // names are copied in.
               int dropCapacity = MapFactory.capacityFor(CollectionUtil.sizeOrDefault(dropped, 12));
               HashSet dropSet = new HashSet(dropCapacity);
               ListOps.copyInto(dropped, dropSet);
               Map mergeEntries = Numbers.asObject((kotlinx.serialization.json.b)MapFactory.getValue(root, "merge")).n;
               int mergeCapacity = MapFactory.capacityFor(mergeEntries.size());
               // LinkedHashMap keeps the merge rules in file order, and each value is taken from a
               // JSON primitive.
               LinkedHashMap merges = new LinkedHashMap(mergeCapacity);
               for (Map.Entry entry : (Set<Map.Entry>)mergeEntries.entrySet()) {
                  merges.put(entry.getKey(), Numbers.asPrimitive((kotlinx.serialization.json.b)entry.getValue()).a());
               }

               AlignModelCompanion.stringList("tokens", root);
               kotlinx.serialization.json.c params = Numbers.asObject((kotlinx.serialization.json.b)MapFactory.getValue(root, "params"));
               // extra_run is read as an int and every other param as a double.
               double nearPhoneCost = AlignModelCompanion.doubleParam("near_phone_cost", params);
               double finalExtraCost = AlignModelCompanion.doubleParam("final_extra_cost", params);
               double finalDeletionCost = AlignModelCompanion.doubleParam("final_deletion_cost", params);
               double wordErrRatio = AlignModelCompanion.doubleParam("word_err_ratio", params);
               double wordErrMinEdits = AlignModelCompanion.doubleParam("word_err_min_edits", params);
               double plausiblePosterior = AlignModelCompanion.doubleParam("plausible_posterior", params);
               int extraRun = Numbers.asInt(Numbers.asPrimitive((kotlinx.serialization.json.b)MapFactory.getValue(params, "extra_run")));
               double frameSeconds = AlignModelCompanion.doubleParam("frame_s", params);
               ScoringParams scoringParams = new ScoringParams(nearPhoneCost, finalExtraCost, finalDeletionCost, wordErrRatio, wordErrMinEdits, plausiblePosterior, extraRun, frameSeconds);
               result = new AlignModel(dropSet, merges, nearPairs, tokenToClass, classNames, scoringParams);
               return result;
            }
            // Needs kind 0's AlignModel, which it gets from loader.phonemeLookup.
            case 1: {
               AlignModel alignModel = (AlignModel)loader.phonemeLookup.getValue();
               SymbolTableCompanion symbolCompanion = SymbolTable.Companion;
               ScorerContext modelStore = loader.modelStore;
               symbolCompanion.getClass();
               InputStream stream = OnDeviceScorer.Companion.openAsset(modelStore.context, "pron/tokens.txt");
               stream.getClass();
               String text;
               try {
                  byte[] bytes = Equality.readBytes(stream);
                  Charset charset = Charsets.b;
                  text = new String(bytes, charset);
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     SetUtils.closeFinally(stream, e);
                  }
               }

               stream.close();
               HashMap symbols = new HashMap();
               // Each line holds a symbol, a space and a decimal id. A trailing \r is stripped so
               // CRLF files parse, and blank lines are skipped.
               for (String rawLine : (List<String>)StringUtil.split(text, new char[]{'\n'})) {
                  String line = StringUtil.removeSuffix(rawLine, "\r");
                  if (line.length() == 0) {
                     continue;
                  }

                  int space = StringUtil.indexOf(line, 0, 6, ' ');
                  if (space < 0) {
                     CoroutineErrors.error(HashUtils2.wrapText("tokens.txt line has no space: '", line, "'"));
                     return result;
                  }

                  // The text after the space must parse as an int, so "ah 3" maps id 3 to "ah".
                  Number id = StringMatchUtils.toIntOrNull(line.substring(space + 1));
                  if (id == null) {
                     CoroutineErrors.error(HashUtils2.wrapText("tokens.txt bad id in line: '", line, "'"));
                     return result;
                  }

                  int idValue = id.intValue();
                  // put returns the earlier symbol when the id was already seen, which marks a
                  // duplicate.
                  if (symbols.put(idValue, line.substring(0, space)) != null) {
                     CoroutineErrors.error(HashUtils2.appendInt(idValue, "tokens.txt duplicate id "));
                     return result;
                  }
               }

               // Ids must run from 0 to n-1 with no gap. Ids 0, 1 and 3 give size 3, so index 2 is
               // looked up, found missing and reported.
               if (!symbols.isEmpty()) {
                  int size = symbols.size();
                  ArrayList names = new ArrayList(size);
                  for (; index < size; index++) {
                     Object name = symbols.get(index);
                     if (name == null) {
                        CoroutineErrors.error(HashUtils2.appendInt(index, "tokens.txt ids not contiguous, missing "));
                        return result;
                     }

                     names.add((String)name);
                  }

                  SymbolTable symbolTable = new SymbolTable(names);
                  return new PhoneAligner(alignModel, symbolTable);
               }

               // A file that is empty or holds only blank lines yields no symbols and is rejected
               // here.
               CoroutineErrors.fail("tokens.txt is empty");
               return result;
            }
            case 2: {
               AlignModel alignModel = (AlignModel)loader.phonemeLookup.getValue();
               // Built from the AlignModel supplied by loader.phonemeLookup.
               return new AssessmentEngine(alignModel);
            }
            case 3: {
               ModelParser parserCompanion = ScoringConfig.Companion;
               ScorerContext modelStore = loader.modelStore;
               parserCompanion.getClass();
               InputStream stream = OnDeviceScorer.Companion.openAsset(modelStore.context, "pron/calibration-cal-v1.json");
               String text;
               try {
                  byte[] bytes = Equality.readBytes(stream);
                  Charset charset = Charsets.b;
                  text = new String(bytes, charset);
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     SetUtils.closeFinally(stream, e);
                  }
               }

               stream.close();
               // Parsing the calibration text is left to ModelParser.parse, and its result is
               // returned as it is.
               return ModelParser.parse(text);
            }
            default: {
               InferenceSession session = (InferenceSession)loader.modelHolder.value;
               // A failed load skips the warm-up and returns false.
               if (!session.load("model.int8.onnx")) {
                  loaded = false;
               } else {
                  // Warm the model up with one second of silence.
                  float[] samples = new float[16000];
                  // Features are computed from the zero samples and passed to the session together
                  // with them.
                  float[] features = new MelSpectrogram().compute(samples);
                  session.run(2, new ModelInput(features, samples));
                  session.post(new SessionCallback(27));
               }

               return loaded;
            }
         }
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw only lets invoke end without a return value.
         throw rethrow(thrown);
      }
   }

   /**
    * T is inferred as RuntimeException at the call, so the unchecked cast lets any Throwable,
    * including a checked exception, be thrown unchanged without being declared.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
