/*
 * Holds a start time, an interval and an end time that are fixed at construction, plus a string
 * value that can change.
 */
package unnamed;

import android.text.TextUtils;

class CampaignState {
  private final long endTime;
  private final long interval;
  private final long startTime;
  private String value;

    CampaignState(long startTime, long interval, long endTime) {
    this.startTime = startTime;
    this.interval = interval;
    this.endTime = endTime;
  }

    void setValue(String value) {
    // Null, empty or whitespace-only input is ignored, so an earlier non-blank value is kept;
    // getValue stays null until a non-blank value is set.
    if (value == null || TextUtils.isEmpty(value.trim())) {
      return;
    }
    this.value = value;
  }

    long getStartTime() {
    return this.startTime;
  }

    long getEndTime() {
    return this.endTime;
  }

    String getValue() {
    return this.value;
  }
}
