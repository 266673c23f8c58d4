/*
 * Immutable meeting-timer snapshot. resolveAction maps it to at most one action, withRemainingAt
 * refreshes the countdown from the deadline, and copy builds variants from a bitmask. Equality and
 * hashing cover all nine fields.
 */
package unnamed;

/**
 * UI state of the meeting timer: remaining and budget seconds, the deadline, and the
 * warning, cause, metering, wrap-up, end-kind and pause flags.
 */
public final class MeetingTimeUi {
 public static final MeetingTimeUiCompanion Companion = new MeetingTimeUiCompanion();

 public final Integer remainingSeconds;
 public final int budgetSeconds;
 public final Long deadlineMs;
 public final boolean warned;
 public final MeetingCause cause;
 public final boolean metered;
 public final WrapUpState wrapUp;
 public final EndKind endKind;
 public final boolean paused;

 public MeetingTimeUi(
         Integer num, int i, Long l, boolean z,
         MeetingCause meetingCause, boolean z2, WrapUpState wrapUpState,
         EndKind kind, boolean z3) {
  this.remainingSeconds = num;
  this.budgetSeconds = i;
  this.deadlineMs = l;
  this.warned = z;
  this.cause = meetingCause;
  this.metered = z2;
  this.wrapUp = wrapUpState;
  this.endKind = kind;
  this.paused = z3;
 }

 /**
  * Picks the action for the current state: the end kind first, then time-up, wrap-up,
  * paused and warning states. Returns null when there is nothing to do.
  */
 public final ResolvedAction resolveAction() {
  EndKind endKind = this.endKind;
  if (endKind != null && endKind != EndKind.OTHER) {
   return new EndKindAction(endKind);
  }
  WrapUpState wrapUpState = this.wrapUp;
  if (wrapUpState == WrapUpState.TIME_UP) {
   return TimeUpAction.instance;
  }
  Integer num = this.remainingSeconds;
  // A null remaining time counts as still running; only a non-null value of zero or less falls
  // through to time-up.
  if (num == null || num > 0) {
   if (wrapUpState != null) {
    return WrapUpAction.instance;
   }
   // A paused state with a known countdown is dismissed, unless a wrap-up state was already
   // handled above.
   if (this.paused && num != null) {
    return DismissAction.instance;
   }
   // Warns once the countdown is at 60 seconds or less even without the warned flag; 45 remaining
   // with no other flags gives WarnAction.
   if (this.warned || (num != null && num <= 60)) {
    return WarnAction.instance;
   }
   return null;
  }
  // Reached only when the remaining time is zero or negative and no end kind or time-up wrap-up
  // came first.
  return TimeUpAction.instance;
 }

 /**
  * Returns a copy whose remainingSeconds is re-derived from deadlineMs at the given time
  * (rounded up, never below zero). Paused or deadline-less states are returned unchanged.
  */
 public final MeetingTimeUi withRemainingAt(long j) {
  if (this.paused) {
   return this;
  }
  Long l = this.deadlineMs;
  if (l == null) {
   return this;
  }
  // Adding 999 before dividing rounds up: 10,500 ms left gives 11 seconds. Past the deadline,
  // -2,500 ms gives -1 after truncation and is clamped to 0.
  int ceil = (int) ((((l.longValue() - j) + 999) / 1000));
  if (ceil < 0) {
   ceil = 0;
  }
  Integer num = this.remainingSeconds;
  // Returns the same instance when the seconds are unchanged. Mask 510 sets every bit except bit
  // 1, so only remainingSeconds is replaced.
  return num != null && ceil == num.intValue() ? this : copy(this, ceil, 0, null, false, null, false, null, null, false, 510);
 }

 /**
  * Each set bit of the mask keeps the source object's field, in parameter order: 1
  * remainingSeconds, 2 budgetSeconds, 4 deadlineMs, 8 warned, 16 cause, 32 metered, 64 wrapUp, 128
  * endKind, 256 paused. Each clear bit takes the matching argument.
  */
 public static MeetingTimeUi copy(MeetingTimeUi meetingTimeUi, Integer num, int i, Long l, boolean z, MeetingCause meetingCause, boolean z2, WrapUpState wrapUpState, EndKind endKind, boolean z3, int i2) {
  Integer num2;
  int i3;
  Long l2;
  boolean z4;
  MeetingCause meetingCause2;
  boolean z5;
  WrapUpState wrapUpState2;
  EndKind endKind2;
  boolean z6;
  if ((i2 & 1) != 0) {
   num2 = meetingTimeUi.remainingSeconds;
  } else {
   num2 = num;
  }
  if ((i2 & 2) != 0) {
   i3 = meetingTimeUi.budgetSeconds;
  } else {
   i3 = i;
  }
  if ((i2 & 4) != 0) {
   l2 = meetingTimeUi.deadlineMs;
  } else {
   l2 = l;
  }
  if ((i2 & 8) != 0) {
   z4 = meetingTimeUi.warned;
  } else {
   z4 = z;
  }
  if ((i2 & 16) != 0) {
   meetingCause2 = meetingTimeUi.cause;
  } else {
   meetingCause2 = meetingCause;
  }
  if ((i2 & 32) != 0) {
   z5 = meetingTimeUi.metered;
  } else {
   z5 = z2;
  }
  if ((i2 & 64) != 0) {
   wrapUpState2 = meetingTimeUi.wrapUp;
  } else {
   wrapUpState2 = wrapUpState;
  }
  if ((i2 & 128) != 0) {
   endKind2 = meetingTimeUi.endKind;
  } else {
   endKind2 = endKind;
  }
  if ((i2 & 256) != 0) {
   z6 = meetingTimeUi.paused;
  } else {
   z6 = z3;
  }
  return new MeetingTimeUi(num2, i3, l2, z4, meetingCause2, z5, wrapUpState2, endKind2, z6);
 }

 @Override
 public final boolean equals(Object obj) {
  if (this == obj) {
   return true;
  }
  if (!(obj instanceof MeetingTimeUi)) {
   return false;
  }
  MeetingTimeUi meetingTimeUi = (MeetingTimeUi) obj;
  return Equality.areEqual(this.remainingSeconds, meetingTimeUi.remainingSeconds) && this.budgetSeconds == meetingTimeUi.budgetSeconds && Equality.areEqual(this.deadlineMs, meetingTimeUi.deadlineMs) && this.warned == meetingTimeUi.warned && this.cause == meetingTimeUi.cause && this.metered == meetingTimeUi.metered && this.wrapUp == meetingTimeUi.wrapUp && this.endKind == meetingTimeUi.endKind && this.paused == meetingTimeUi.paused;
 }

 @Override
 public final int hashCode() {
  Integer num = this.remainingSeconds;
  int i = 0;
  int hashCode = num == null ? 0 : num.hashCode();
  int i2 = hashCode * 31;
  int i3 = HashUtils.combineInt(this.budgetSeconds, i2, 31);
  Long l = this.deadlineMs;
  if (l != null) {
   i = l.hashCode();
  }
  int i4 = i3 + i;
  int i5 = HashUtils2.combineBoolean(i4 * 31, 31, this.warned);
  MeetingCause meetingCause = this.cause;
  int i6 = HashUtils2.combineBoolean((i5 + (meetingCause == null ? 0 : meetingCause.hashCode())) * 31, 31, this.metered);
  WrapUpState wrapUpState = this.wrapUp;
  int hashCode2 = (i6 + (wrapUpState == null ? 0 : wrapUpState.hashCode())) * 31;
  EndKind endKind = this.endKind;
  return Boolean.hashCode(this.paused) + ((hashCode2 + (endKind != null ? endKind.hashCode() : 0)) * 31);
 }

 @Override
 public final String toString() {
  StringBuilder sb = new StringBuilder("MeetingTimeUi(remainingSeconds=");
  sb.append(this.remainingSeconds);
  sb.append(", budgetSeconds=");
  sb.append(this.budgetSeconds);
  sb.append(", deadlineMs=");
  sb.append(this.deadlineMs);
  sb.append(", warned=");
  sb.append(this.warned);
  sb.append(", cause=");
  sb.append(this.cause);
  sb.append(", metered=");
  sb.append(this.metered);
  sb.append(", wrapUp=");
  sb.append(this.wrapUp);
  sb.append(", endKind=");
  sb.append(this.endKind);
  sb.append(", paused=");
  return HashUtils2.finishBuilder(sb, this.paused, ")");
 }
}
