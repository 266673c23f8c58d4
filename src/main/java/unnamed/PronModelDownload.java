/*
 * Analytics event named pron_model_download that reports a result string, the elapsed milliseconds
 * and the downloaded byte count. It sends these to the superclass under the keys result, ms and
 * bytes, and keeps them as fields for value equality.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PronModelDownload extends AnalyticsEvent {
	public static final PronModelDownloadCompanion Companion = new PronModelDownloadCompanion();

	public final String result;
	public final long elapsedMs;
	public final long downloadedBytes;

	public PronModelDownload(String result, long elapsedMs, long downloadedBytes) {
		super("pron_model_download",
				MapsKt.mapOf(
						new Pair("result", result),
						new Pair("ms", elapsedMs),
						new Pair("bytes", downloadedBytes)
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
		// Folds the fields with a multiplier of 31 in the order result, elapsedMs,
		// downloadedBytes. For example, with result hash h, elapsedMs 5 and downloadedBytes 7,
		// this gives (h*31+5)*31+7.
		int hash = (this.result.hashCode() * 31 + Long.hashCode(this.elapsedMs)) * 31;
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
