/*
 * Four meeting-result metrics, each pairing a string resource id for its title with one for its
 * explanation; both ids are fixed per constant.
 */
package unnamed;

import com.fennolor.aimatee.R;

public enum MeetingMetric {
  PRONUNCIATION(R.string.meeting_result_metric_pronunciation, R.string.meeting_result_metric_pronunciation_meaning),
  ACCURACY(R.string.meeting_result_metric_accuracy, R.string.meeting_result_metric_accuracy_meaning),
  FLUENCY(R.string.meeting_result_metric_fluency, R.string.meeting_result_metric_fluency_meaning),
  PROSODY(R.string.meeting_result_metric_prosody, R.string.meeting_result_metric_prosody_meaning);

  public final int titleRes;

  public final int descriptionRes;

  MeetingMetric(int titleRes, int descriptionRes) {
    this.titleRes = titleRes;
    this.descriptionRes = descriptionRes;
  }
}
