package com.fennolor.aimatee.data.service.pronunciation;

import java.io.File;

/**
 * Canonical on-disk layout for the provisioned pron model.
 *
 * ```
 * <base>/pron/<modelId>/
 * <base>/pron/calibration/<name>.json
 * ```
 */
public final class PronPaths {
    /** Directory holding the calibration files. */
    public static final String CALIBRATION_DIR = "calibration";
    private static final String PART_SUFFIX = ".part";

    public static final PronPaths INSTANCE = new PronPaths();

    private PronPaths() {
    }

    public final File pronRoot(File baseDir) {
        baseDir.getClass();
        return new File(baseDir, "pron");
    }

    public final File modelDir(File baseDir, String modelId) {
        baseDir.getClass();
        modelId.getClass();
        // modelId becomes one path segment, e.g. "m1" gives <base>/pron/m1.
        return new File(pronRoot(baseDir), modelId);
    }

    public final File calibrationDir(File baseDir) {
        baseDir.getClass();
        return new File(pronRoot(baseDir), CALIBRATION_DIR);
    }

    /** The calibration JSON file named after [calibrationUrlSha256]. */
    public final File calibrationFile(File baseDir, String calibrationUrlSha256) {
        baseDir.getClass();
        calibrationUrlSha256.getClass();
        // Example: hash "abc" gives <base>/pron/calibration/abc.json.
        return new File(calibrationDir(baseDir), calibrationUrlSha256.concat(".json"));
    }

    /** The `.part` sidecar file next to [destination]. */
    public final File partFile(File destination) {
        destination.getClass();
        // Example: /x/model.bin gives /x/model.bin.part. A path with no parent gives a bare
        // relative "name.part".
        return new File(destination.getParentFile(), destination.getName() + ".part");
    }
}
