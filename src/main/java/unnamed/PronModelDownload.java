package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics event "pron_model_download" carrying the outcome, elapsed milliseconds and downloaded
 * byte count.
 */
public final class PronModelDownload extends AnalyticsEvent {
	public static final PronModelDownloadCompanion Companion = new PronModelDownloadCompanion();

	public final String result;
	public final long elapsedMs;
	public final long downloadedBytes;

	/**
	 * The property keys "ms" and "bytes" differ from the field names. toString uses the same short
	 * keys.
	 */
	public PronModelDownload(String result, long elapsedMs, long downloadedBytes) {
		super("pron_model_download",
				iu2.H(
						new ru3("result", result),
						new ru3("ms", elapsedMs),
						new ru3("bytes", downloadedBytes)
				));
		this.result = result;
		this.elapsedMs = elapsedMs;
		this.downloadedBytes = downloadedBytes;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PronModelDownload)) {
			return false;
		} else {
			PronModelDownload event = (PronModelDownload) other;
			if (!Intrinsics.areEqual(this.result, event.result)) {
				return false;
			} else if (this.elapsedMs != event.elapsedMs) {
				return false;
			} else {
				return this.downloadedBytes == event.downloadedBytes;
			}
		}
	}

	@Override
	public int hashCode() {
		// result must be non-null, because hashCode calls it directly.
		int hash = HashUtils.mixLong(this.result.hashCode() * 31, 31, this.elapsedMs);
		return Long.hashCode(this.downloadedBytes) + hash;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("PronModelDownload(result=")
				.append(this.result)
				.append(", ms=")
				.append(this.elapsedMs)
				.append(", bytes=")
				.append(this.downloadedBytes)
				.append(')');
		return builder.toString();
	}
}
