/*
 * Holds pronunciation engine settings read from serialized data and turns them into a
 * PronunciationEngineConfig. The outer class nests ModelDto (a version plus a list of FileDto),
 * CalibrationDto and ThreadsDto, and each type has a kotlinx.serialization serializer singleton
 * reached through its Companion. When decoding, a serializer records which keys were present in a
 * bit mask, and the mask constructor fills every absent key with a default. When encoding, values
 * still equal to those defaults are skipped unless the encoder asks for defaults. toEngineConfig
 * runs after decoding: it drops model and calibration entries that fail validation and clamps RAM
 * and thread counts.
 */
package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.Calibration;
import unnamed.EngineMode;
import unnamed.FileNameValidator;
import unnamed.HexPatterns;
import unnamed.ModelFile;
import unnamed.ModelSpec;
import unnamed.PronunciationEngineConfig;
import unnamed.ThreadCounts;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Top-level settings object; every key is optional, so an empty object decodes to engine mode
 * "azure", no model, no calibration, 3072 MB and no threads object.
 */
@Serializable
public final class PronunciationConfigDto {
  public static final Companion Companion = new Companion();

  /**
   * Raw mode text as decoded; only the exact value "client" selects the client engine later, so
   * "Client" or "" fall back to the Azure mode.
   */
  public final String engineMode;

  /**
   * Null when the key is absent or explicitly null; toEngineConfig also drops a model that fails
   * validation, so a non-null value here does not guarantee a model in the result.
   */
  public final ModelDto model;

  public final CalibrationDto calibration;

  /**
   * Defaults to 3072 when the key is absent, but input can still supply zero or a negative number,
   * which toEngineConfig replaces with 3072.
   */
  public final int minRamMb;

  /**
   * When null, toEngineConfig uses two threads for each count.
   */
  public final ThreadsDto threads;

  /**
   * Bit n of seen is set when element n was decoded: 1 engineMode, 2 model, 4 calibration, 8
   * minRamMb, 16 threads. For example, seen 8 with minRamMb 4096 gives "azure", null model, null
   * calibration, 4096 and null threads; the unset arguments are ignored.
   */
  public PronunciationConfigDto(int seen, String engineMode, ModelDto modelDto, CalibrationDto calibrationDto, int minRamMb, ThreadsDto threadsDto) {
    this.engineMode = (seen & 1) == 0 ? "azure" : engineMode;
    if ((seen & 2) == 0) {
      this.model = null;
    } else {
      this.model = modelDto;
    }
    if ((seen & 4) == 0) {
      this.calibration = null;
    } else {
      this.calibration = calibrationDto;
    }
    if ((seen & 8) == 0) {
      this.minRamMb = 3072;
    } else {
      this.minRamMb = minRamMb;
    }
    if ((seen & 16) == 0) {
      this.threads = null;
    } else {
      this.threads = threadsDto;
    }
  }

  /**
   * Validates the fields and builds the engine config. The model is kept only if
   * every file is valid and one of them is "model.int8.onnx", the calibration only
   * if it is valid; otherwise they are null. A non-positive minRamMb falls back to
   * 3072 and thread counts are raised to at least 1.
   */
  public final PronunciationEngineConfig toEngineConfig() {
    // Exact, case-sensitive comparison: "client" gives CLIENT, while "CLIENT", "azure", "" or any
    // other text all give AZURE.
    EngineMode engineMode = Intrinsics.areEqual(this.engineMode, "client") ? EngineMode.CLIENT : EngineMode.AZURE;

    ModelSpec modelSpec = null;
    ModelDto m = this.model;
    if (m != null) {
      List<FileDto> filesRaw = m.files;
      String version = m.version;
      // A model is considered only if its version passes FileNameValidator.isValidName, is not the
      // word "calibration" and lists at least one file; otherwise modelSpec stays null.
      boolean validVersion = FileNameValidator.isValidName(version);
      Regex pattern = HexPatterns.sha256Pattern;
      if (validVersion && !version.equals("calibration") && !filesRaw.isEmpty()) {
        ArrayList files = new ArrayList<>();
        Iterator<FileDto> it = filesRaw.iterator();
        while (it.hasNext()) {
          // Starts as null and is set only when every check on this entry passes, so a failing
          // entry is simply not added.
          ModelFile file = null;
          FileDto next = it.next();
          String sha256 = next.sha256;
          boolean validName = FileNameValidator.isValidName(next.name);
          String url = next.url;
          // The url must begin with a single slash: "/models/a.onnx" passes, while "//host/a.onnx"
          // (protocol-relative) and "models/a.onnx" fail. The hash must match
          // HexPatterns.sha256Pattern, and a zero or negative size fails as well.
          if (validName && StringsKt.startsWith(url, "/", false) && !StringsKt.startsWith(url, "//", false) && pattern.matches(sha256) && next.bytes > 0) {
            // The hash is lowercased with Locale.ROOT, so the result does not change with the
            // device locale and mixed-case input ends up stored in one form.
            file = new ModelFile(next.name, next.url, Objects.requireNonNull(sha256.toLowerCase(Locale.ROOT)), next.bytes);
          }
          if (file != null) {
            files.add(file);
          }
        }
        // All or nothing: with three entries where one has bytes 0, files holds two against three
        // raw entries, and the whole model is dropped rather than kept in part.
        if (files.size() == filesRaw.size() && !files.isEmpty()) {
          Iterator it2 = files.iterator();
          while (it2.hasNext()) {
            // The model is kept only if some file is named exactly "model.int8.onnx"; a list of
            // valid files that lacks that name still yields a null modelSpec.
            if (Intrinsics.areEqual(((ModelFile) it2.next()).name, "model.int8.onnx")) {
              // ModelSpec receives the validated ModelFile list, with lowercased hashes, not the
              // raw DTOs.
              modelSpec = new ModelSpec(version, files);
              break;
            }
          }
        }
      }
    }

    Calibration calibrationConfig = null;
    CalibrationDto c = this.calibration;
    if (c != null) {
      String sha256 = c.sha256;
      String url = c.url;
      boolean validVersion = FileNameValidator.isValidName(c.version);
      Regex pattern = HexPatterns.sha256Pattern;
      // Calibration checks mirror the file checks: a valid version name, a url with a single
      // leading slash and a hash matching the pattern. There is no size check and no ban on the
      // version text "calibration".
      if (validVersion && StringsKt.startsWith(url, "/", false) && !StringsKt.startsWith(url, "//", false) && pattern.matches(sha256)) {
        calibrationConfig = new Calibration(c.version, url, Objects.requireNonNull(sha256.toLowerCase(Locale.ROOT)));
      }
    }

    // Only a positive value is kept, so 4096 stays 4096 while 0 or -512 become 3072.
    Integer positiveRamMb = this.minRamMb > 0 ? Integer.valueOf(this.minRamMb) : null;
    int ramMb = positiveRamMb != null ? positiveRamMb.intValue() : 3072;

    ThreadsDto t = this.threads;
    // Each count is raised to at least 1, so idle 0 and inCall -3 give ThreadCounts(1, 1), and 4
    // stays 4. Without a threads object both counts are 2, the same as the ThreadsDto defaults, so
    // a missing object and an empty one behave alike.
    ThreadCounts threads = t != null ? new ThreadCounts(Math.max(1, t.idle), Math.max(1, t.inCall)) : new ThreadCounts(2, 2);

    // The parts are judged independently: an invalid model does not affect the calibration, the
    // engine mode or the RAM and thread values.
    return new PronunciationEngineConfig(engineMode, modelSpec, calibrationConfig, ramMb, threads);
  }

  /**
   * Compares the same five fields, in the same order, that hashCode mixes, so equal objects hash
   * alike.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PronunciationConfigDto)) {
      return false;
    }
    PronunciationConfigDto dto = (PronunciationConfigDto) o;
    if (!Intrinsics.areEqual(this.engineMode, dto.engineMode)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.model, dto.model)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.calibration, dto.calibration)) {
      return false;
    }
    if (this.minRamMb != dto.minRamMb) {
      return false;
    }
    return Intrinsics.areEqual(this.threads, dto.threads);
  }

  @Override
  public final int hashCode() {
      // Each step multiplies by 31 and adds the next field's hash; a null field adds 0 through
      // Objects.hashCode.
      int result = Objects.hashCode(this.engineMode);
      result = result * 31 + Objects.hashCode(this.model);
      result = result * 31 + Objects.hashCode(this.calibration);
      result = result * 31 + Integer.hashCode(this.minRamMb);
      result = result * 31 + Objects.hashCode(this.threads);
      return result;
  }

  @Override
  public final String toString() {
    // Nested DTOs print through their own toString, so the whole tree appears on one line.
    return "PronunciationConfigDto(engineMode=" + this.engineMode + ", model=" + this.model + ", calibration=" + this.calibration + ", minRamMb=" + this.minRamMb + ", threads=" + this.threads + ")";
  }

  public static final class Companion {
    /**
     * Returns the one shared serializer instance; no new serializer is created per call.
     */
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer<PronunciationConfigDto> {
    /**
     * Set once in the static block below, together with the descriptor that every decode and
     * encode call uses.
     */
    public static final $serializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
      $serializer serializer = new $serializer();
      INSTANCE = serializer;
      // Five elements; their order fixes the indices that decodeElementIndex returns and the bits
      // set in seen.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationConfigDto", serializer, 5);
      // The keys are snake_case, and the true flag marks each element optional, so a missing key
      // does not fail decoding and the constructor default applies instead.
      generatedDescriptor.addElement("engine_mode", true);
      generatedDescriptor.addElement("model", true);
      generatedDescriptor.addElement("calibration", true);
      generatedDescriptor.addElement("min_ram_mb", true);
      generatedDescriptor.addElement("threads", true);
      descriptor = generatedDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer[] childSerializers() {
      // The order must match the element indices. The three nested objects are wrapped as
      // nullable, so an explicit null for model, calibration or threads decodes without error.
      return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ModelDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(CalibrationDto.$serializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ThreadsDto.$serializer.INSTANCE)};
    }

    @Override
    public PronunciationConfigDto deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      boolean reading = true;
      // These placeholders are passed to the constructor even when unset; the seen mask makes the
      // constructor ignore them, so the 0 here never becomes minRamMb.
      int minRamMb = 0;
      int seen = 0;
      String engineMode = null;
      ModelDto modelDto = null;
      CalibrationDto calibrationDto = null;
      ThreadsDto threadsDto = null;
      while (reading) {
        // Keys may arrive in any order; -1 ends the loop, and each known index stores its value
        // and sets its bit in seen.
        int index = input.decodeElementIndex(serialDescriptor);
        switch (index) {
          case -1:
            reading = false;
            break;
          case 0:
            engineMode = input.decodeStringElement(serialDescriptor, 0);
            seen |= 1;
            break;
          case 1:
            // The value decoded so far is passed back as the old value; the key's bit is set even
            // when the decoded value is null.
            modelDto = (ModelDto) input.decodeNullableSerializableElement(serialDescriptor, 1, ModelDto.$serializer.INSTANCE, modelDto);
            seen |= 2;
            break;
          case 2:
            calibrationDto = (CalibrationDto) input.decodeNullableSerializableElement(serialDescriptor, 2, CalibrationDto.$serializer.INSTANCE, calibrationDto);
            seen |= 4;
            break;
          case 3:
            minRamMb = input.decodeIntElement(serialDescriptor, 3);
            seen |= 8;
            break;
          case 4:
            threadsDto = (ThreadsDto) input.decodeNullableSerializableElement(serialDescriptor, 4, ThreadsDto.$serializer.INSTANCE, threadsDto);
            seen |= 16;
            break;
          default:
            // Any index outside 0 to 4 aborts decoding with UnknownFieldException.
            throw new UnknownFieldException(index);
        }
      }
      input.endStructure(serialDescriptor);
      // Example: a mode of "client" and threads with only idle 1 gives seen 17, so model and
      // calibration are null, minRamMb is 3072 and threads is ThreadsDto(1, 2).
      return new PronunciationConfigDto(seen, engineMode, modelDto, calibrationDto, minRamMb, threadsDto);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, PronunciationConfigDto dto) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);

      // Each element is written only if the encoder asks for defaults or the value differs from
      // its default. These defaults must stay equal to those in the mask constructor, or a round
      // trip would change values.
      if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(dto.engineMode, "azure")) {
        output.encodeStringElement(serialDescriptor, 0, dto.engineMode);
      }
      if (output.shouldEncodeElementDefault(serialDescriptor, 1) || dto.model != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 1, ModelDto.$serializer.INSTANCE, dto.model);
      }
      if (output.shouldEncodeElementDefault(serialDescriptor, 2) || dto.calibration != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 2, CalibrationDto.$serializer.INSTANCE, dto.calibration);
      }
      // A minRamMb of exactly 3072 is omitted, and decoding it back restores 3072 through the
      // absent-key default.
      if (output.shouldEncodeElementDefault(serialDescriptor, 3) || dto.minRamMb != 3072) {
        output.encodeIntElement(serialDescriptor, 3, dto.minRamMb);
      }
      if (output.shouldEncodeElementDefault(serialDescriptor, 4) || dto.threads != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 4, ThreadsDto.$serializer.INSTANCE, dto.threads);
      }
      output.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      // None of these types has type parameters, so the interface's default result is used.
      return GeneratedSerializer.super.typeParametersSerializers();
    }
  }

  /**
   * Calibration entry with three string fields; each defaults to an empty string when its key is
   * missing.
   */
  @Serializable
  public static final class CalibrationDto {
    public static final Companion Companion = new Companion();
    public final String sha256;
    public final String url;
    public final String version;

    /**
     * Bits: 1 version, 2 url, 4 sha256. For example, seen 3 leaves sha256 empty, which fails the
     * hash pattern check in toEngineConfig and drops the calibration.
     */
    public CalibrationDto(int seen, String version, String url, String sha256) {
      if ((seen & 1) == 0) {
        this.version = "";
      } else {
        this.version = version;
      }
      if ((seen & 2) == 0) {
        this.url = "";
      } else {
        this.url = url;
      }
      if ((seen & 4) == 0) {
        this.sha256 = "";
      } else {
        this.sha256 = sha256;
      }
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof CalibrationDto)) {
        return false;
      }
      CalibrationDto dto = (CalibrationDto) o;
      // Fields are compared in the same order that hashCode combines them.
      if (!Intrinsics.areEqual(this.version, dto.version)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.url, dto.url)) {
        return false;
      }
      return Intrinsics.areEqual(this.sha256, dto.sha256);
    }

    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.version);
        result = result * 31 + Objects.hashCode(this.url);
        result = result * 31 + Objects.hashCode(this.sha256);
        return result;
    }

    @Override
    public final String toString() {
        return "CalibrationDto(version=" + this.version + ", url=" + this.url + ", sha256=" + this.sha256 + ")";
    }

    public static final class Companion {
      public final KSerializer serializer() {
        return $serializer.INSTANCE;
      }
    }

    public static final class $serializer implements GeneratedSerializer<CalibrationDto> {
      public static final $serializer INSTANCE;

      private static final SerialDescriptor descriptor;

      static {
        $serializer serializer = new $serializer();
        INSTANCE = serializer;
        // Three elements in the order version, url, sha256; these indices must match the
        // constructor's bits.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationConfigDto.CalibrationDto", serializer, 3);
        generatedDescriptor.addElement("version", true);
        generatedDescriptor.addElement("url", true);
        generatedDescriptor.addElement("sha256", true);
        descriptor = generatedDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
        // All three elements are plain strings, so one serializer instance is shared.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
      }

      @Override
      public CalibrationDto deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int seen = 0;
        String version = null;
        String url = null;
        String sha256 = null;
        while (reading) {
          int index = input.decodeElementIndex(serialDescriptor);
          switch (index) {
            // -1 ends the loop; each of indices 0 to 2 stores one string and sets its bit.
            case -1:
              reading = false;
              break;
            case 0:
              version = input.decodeStringElement(serialDescriptor, 0);
              seen |= 1;
              break;
            case 1:
              url = input.decodeStringElement(serialDescriptor, 1);
              seen |= 2;
              break;
            case 2:
              sha256 = input.decodeStringElement(serialDescriptor, 2);
              seen |= 4;
              break;
            default:
              // Indices beyond 2 raise UnknownFieldException.
              throw new UnknownFieldException(index);
          }
        }
        input.endStructure(serialDescriptor);
        // Arguments are passed in the constructor's order, seen first, not in element order.
        return new CalibrationDto(seen, version, url, sha256);
      }

      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, CalibrationDto dto) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // An empty string is treated as the default and left out, so empty and absent values
        // encode alike.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(dto.version, "")) {
          output.encodeStringElement(serialDescriptor, 0, dto.version);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(dto.url, "")) {
          output.encodeStringElement(serialDescriptor, 1, dto.url);
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(dto.sha256, "")) {
          output.encodeStringElement(serialDescriptor, 2, dto.sha256);
        }
        output.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
      }
    }
  }

  @Serializable
  public static final class FileDto {
    public static final Companion Companion = new Companion();
    public final long bytes;

    public final String name;

    public final String sha256;
    public final String url;

    /**
     * The parameter order (name, seen, bytes, url, sha256) differs from element order. The bits
     * still follow element order: 1 name, 2 url, 4 sha256, 8 bytes.
     */
    public FileDto(String name, int seen, long bytes, String url, String sha256) {
      if ((seen & 1) == 0) {
        this.name = "";
      } else {
        this.name = name;
      }

      if ((seen & 2) == 0) {
        this.url = "";
      } else {
        this.url = url;
      }
      if ((seen & 4) == 0) {
        this.sha256 = "";
      } else {
        this.sha256 = sha256;
      }
      if ((seen & 8) == 0) {
        // A missing size becomes 0, which fails the bytes > 0 check, so one file entry without
        // bytes drops the whole model.
        this.bytes = 0L;
      } else {
        this.bytes = bytes;
      }
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof FileDto)) {
        return false;
      }
      FileDto dto = (FileDto) o;
      if (!Intrinsics.areEqual(this.name, dto.name)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.url, dto.url)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.sha256, dto.sha256)) {
        return false;
      }
      return this.bytes == dto.bytes;
    }

    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.name);
        result = result * 31 + Objects.hashCode(this.url);
        result = result * 31 + Objects.hashCode(this.sha256);
        // Long.hashCode folds the high and low 32 bits of the size into the result.
        result = result * 31 + Long.hashCode(this.bytes);
        return result;
    }

    @Override
    public final String toString() {
        return "FileDto(name=" + this.name + ", url=" + this.url + ", sha256=" + this.sha256 + ", bytes=" + this.bytes + ")";
    }

    public static final class Companion {
      public final KSerializer serializer() {
        return $serializer.INSTANCE;
      }
    }

    public static final class $serializer implements GeneratedSerializer<FileDto> {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
        $serializer serializer = new $serializer();
        INSTANCE = serializer;
        // Four elements: name, url, sha256, bytes; the size is the only element that is not a
        // string.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationConfigDto.FileDto", serializer, 4);
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("url", true);
        generatedDescriptor.addElement("sha256", true);
        generatedDescriptor.addElement("bytes", true);
        descriptor = generatedDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The element order is three strings followed by a long.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE};
      }

      @Override
      public FileDto deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        long bytes = 0;
        String name = null;
        String url = null;
        String sha256 = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
          int index = input.decodeElementIndex(serialDescriptor);
          if (index == -1) {
            reading = false;
          } else if (index == 0) {
            name = input.decodeStringElement(serialDescriptor, 0);
            seen |= 1;
          } else if (index == 1) {
            url = input.decodeStringElement(serialDescriptor, 1);
            seen |= 2;
          } else if (index == 2) {
            sha256 = input.decodeStringElement(serialDescriptor, 2);
            seen |= 4;
          } else if (index == 3) {
            // Decoded as a long, so sizes beyond the int range are kept.
            bytes = input.decodeLongElement(serialDescriptor, 3);
            seen |= 8;
          } else {
            throw new UnknownFieldException(index);
          }
        }
        input.endStructure(serialDescriptor);
        // Arguments follow the constructor's own order, with name before seen.
        return new FileDto(name, seen, bytes, url, sha256);
      }

      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, FileDto dto) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(dto.name, "")) {
          output.encodeStringElement(serialDescriptor, 0, dto.name);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(dto.url, "")) {
          output.encodeStringElement(serialDescriptor, 1, dto.url);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(dto.sha256, "")) {
          output.encodeStringElement(serialDescriptor, 2, dto.sha256);
        }
        // A size of 0 counts as the default and is omitted.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || dto.bytes != 0) {
          output.encodeLongElement(serialDescriptor, 3, dto.bytes);
        }
        output.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
      }
    }
  }

  @Serializable
  public static final class ModelDto {
    public static final Companion Companion = new Companion();
    /**
     * Holds serializers for elements that need one built on first use; slot 0 is null because the
     * string element uses StringSerializer directly. PUBLICATION mode allows racing threads to
     * compute the value, but only one result is kept.
     */
    public static final Lazy[] serializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(PronunciationConfigDto.FileDto.$serializer.INSTANCE))};
    public final List files;
    public final String version;

    /**
     * Bits: 1 version, 2 files. A missing files key gives an empty list, which toEngineConfig
     * rejects as a model with no files.
     */
    public ModelDto(String version, int seen, List files) {
      this.version = (seen & 1) == 0 ? "" : version;
      if ((seen & 2) == 0) {
        this.files = CollectionsKt.emptyList();
      } else {
        this.files = files;
      }
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ModelDto)) {
        return false;
      }
      ModelDto dto = (ModelDto) o;
      return Intrinsics.areEqual(this.version, dto.version) && Intrinsics.areEqual(this.files, dto.files);
    }

    @Override
    public final int hashCode() {
      // The version hash is multiplied by 31 and the files hash is added, following the same order
      // as equals.
      return this.files.hashCode() + (this.version.hashCode() * 31);
    }

    @Override
    public final String toString() {
      return "ModelDto(version=" + this.version + ", files=" + this.files + ")";
    }

    public static final class Companion {
      public final KSerializer serializer() {
        return $serializer.INSTANCE;
      }
    }

    public static final class $serializer implements GeneratedSerializer<ModelDto> {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
        $serializer serializer = new $serializer();
        INSTANCE = serializer;
        // Two elements: version at index 0 and files at index 1, which matches slot 1 of the
        // serializers array.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationConfigDto.ModelDto", serializer, 2);
        generatedDescriptor.addElement("version", true);
        generatedDescriptor.addElement("files", true);
        descriptor = generatedDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
        // The list serializer comes from the lazy slot, so it is built once and shared by decode
        // and encode.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) ModelDto.serializers[1].getValue()};
      }

      @Override
      public ModelDto deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = ModelDto.serializers;
        boolean reading = true;
        int seen = 0;
        String version = null;
        List files = null;
        while (reading) {
          int index = input.decodeElementIndex(serialDescriptor);
          if (index == -1) {
            reading = false;
          } else if (index == 0) {
            version = input.decodeStringElement(serialDescriptor, 0);
            seen |= 1;
          } else if (index == 1) {
            // The files list is decoded with the element serializer for FileDto; the previously
            // decoded list is passed as the old value.
            files = (List) input.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) childSerializers[1].getValue(), files);
            seen |= 2;
          } else {
            throw new UnknownFieldException(index);
          }
        }
        input.endStructure(serialDescriptor);
        // The constructor takes version first and seen second, not the seen-first order used by
        // the other DTOs.
        return new ModelDto(version, seen, files);
      }

      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, ModelDto dto) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = ModelDto.serializers;
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(dto.version, "")) {
          output.encodeStringElement(serialDescriptor, 0, dto.version);
        }
        // Compared by list equality, so any empty list is omitted, and it decodes back to an empty
        // list.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(dto.files, CollectionsKt.emptyList())) {
          output.encodeSerializableElement(serialDescriptor, 1, (SerializationStrategy) childSerializers[1].getValue(), dto.files);
        }
        output.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
      }
    }
  }

  @Serializable
  public static final class ThreadsDto {
    public static final Companion Companion = new Companion();
    public final int idle;
    public final int inCall;

    /**
     * Bits: 1 idle, 2 inCall. Negative or zero input is kept here and only raised to 1 in
     * toEngineConfig.
     */
    public ThreadsDto(int seen, int idle, int inCall) {
      if ((seen & 1) == 0) {
        this.idle = 2;
      } else {
        this.idle = idle;
      }
      if ((seen & 2) == 0) {
        this.inCall = 2;
      } else {
        this.inCall = inCall;
      }
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ThreadsDto)) {
        return false;
      }
      ThreadsDto dto = (ThreadsDto) o;
      return this.idle == dto.idle && this.inCall == dto.inCall;
    }

    @Override
    public final int hashCode() {
      // idle is multiplied by 31 before inCall is added, so (1, 2) and (2, 1) hash differently.
      int idleHash = Integer.hashCode(this.idle) * 31;
      return Integer.hashCode(this.inCall) + idleHash;
    }

    @Override
    public final String toString() {
        return "ThreadsDto(idle=" + this.idle + ", inCall=" + this.inCall + ")";
    }

    public static final class Companion {
      public final KSerializer serializer() {
        return $serializer.INSTANCE;
      }
    }

    public static final class $serializer implements GeneratedSerializer<ThreadsDto> {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
        $serializer serializer = new $serializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PronunciationConfigDto.ThreadsDto", serializer, 2);
        generatedDescriptor.addElement("idle", true);
        // The wire key is in_call, while the field is named inCall.
        generatedDescriptor.addElement("in_call", true);
        descriptor = generatedDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer};
      }

      @Override
      public ThreadsDto deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Placeholders are ignored unless their bit is set; an absent key becomes 2, not 0.
        int idle = 0;
        int inCall = 0;
        int seen = 0;
        while (reading) {
          int index = input.decodeElementIndex(serialDescriptor);
          if (index == -1) {
            reading = false;
          } else if (index == 0) {
            idle = input.decodeIntElement(serialDescriptor, 0);
            seen |= 1;
          } else if (index == 1) {
            inCall = input.decodeIntElement(serialDescriptor, 1);
            seen |= 2;
          } else {
            // Indices beyond 1 raise UnknownFieldException.
            throw new UnknownFieldException(index);
          }
        }
        input.endStructure(serialDescriptor);
        return new ThreadsDto(seen, idle, inCall);
      }

      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, ThreadsDto dto) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // A count equal to 2 is omitted, so ThreadsDto(2, 2) encodes as an empty object unless
        // defaults are requested.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || dto.idle != 2) {
          output.encodeIntElement(serialDescriptor, 0, dto.idle);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || dto.inCall != 2) {
          output.encodeIntElement(serialDescriptor, 1, dto.inCall);
        }
        output.endStructure(serialDescriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
      }
    }
  }
}
