/*
 * Serves two uses selected by constructor. With a stream id (kind 1) it is a synchronized tally of
 * total and acknowledged amounts, updated through addCounts and printed with the unacknowledged
 * difference. computeSunriseSunset instead reuses total, acknowledged and streamId to return two
 * computed crossing times and a flag.
 */
package unnamed;

public final class WindowCounter {
   public static WindowCounter instance;
   public final int kind;
   public long acknowledged;
   public long total;
   public int streamId;

   /**
    * Synchronized on the same instance that addCounts locks, so the two fields are read as one
    * consistent pair.
    */
   public synchronized long getUnacknowledged() {
      return this.total - this.acknowledged;
   }

   public WindowCounter() {
      this.kind = 0;
   }

   public WindowCounter(int streamId) {
      this.kind = 1;
      this.streamId = streamId;
   }

    public String toString() {
      switch (this.kind) {
         case 1:
            return "WindowCounter(streamId="
               + this.streamId
               + ", total="
               + this.total
               + ", acknowledged="
               + this.acknowledged
               + ", unacknowledged="
               + this.getUnacknowledged()
               + ')';

         default:
            return super.toString();
      }
   }

   /**
    * Bit 1 of flags zeroes total and bit 2 zeroes acks before locking. Negative amounts are
    * rejected, and the check that acknowledged does not exceed total runs after both fields are
    * updated: with total 10 and acknowledged 4, adding 0 and 7 leaves acknowledged at 11 and then
    * throws.
    */
   public static void addCounts(WindowCounter wc, long total, long acks, int flags) {
      if ((flags & 1) != 0) {
         total = 0L;
      }
      if ((flags & 2) != 0) {
         acks = 0L;
      }
      synchronized (wc) {
         if (total < 0L) {
            throw new IllegalStateException("Check failed.".toString());
         } else if (acks < 0L) {
            throw new IllegalStateException("Check failed.".toString());
         } else {
            wc.total += total;
            wc.acknowledged += acks;
            if (!(wc.acknowledged <= wc.total)) {
               throw new IllegalStateException("Check failed.".toString());
            }
         }
      }
   }

   public void computeSunriseSunset(double latitude, double longitude, long timeStamp) {
      // 8.64E07 is the number of milliseconds in a day, so the difference from the fixed base
      // instant becomes a fractional day count.
      float dayOfCentury = (timeStamp - 946728000000L) / 8.64E07F;
      float meanSolarAnomaly = 0.01720197F * dayOfCentury + 6.24006F;
      double anomalyRad = meanSolarAnomaly;
      double trueAnomaly = Math.sin(anomalyRad) * 0.03341960161924362 + anomalyRad;
      double trueAnomaly2 = Math.sin(2.0F * meanSolarAnomaly) * 0.00034906598739326 + trueAnomaly;
      double solarLng = Math.sin(meanSolarAnomaly * 3.0F) * 5.236000106378924e-06 + trueAnomaly2 + 1.796593063 + 3.141592653589793;
      double arcLongitude = -longitude / 360.0;
      double meanSolarNoon = Math.round(dayOfCentury - 0.0009F - arcLongitude) + 0.0009F + arcLongitude;
      double transitPartial = Math.sin(anomalyRad) * 0.0053 + meanSolarNoon;
      double solarTransit = Math.sin(2.0 * solarLng) * -0.0069 + transitPartial;
      double sinSolarLng = Math.sin(solarLng);
      double delta = Math.asin(Math.sin(0.4092797040939331) * sinSolarLng);
      double latRad = 0.01745329238474369 * latitude;
      double sinAltitude = Math.sin(-0.10471975803375244);
      double sinLat = Math.sin(latRad);
      double numerator = sinAltitude - Math.sin(delta) * sinLat;
      double cosLat = Math.cos(latRad);
      double hourAngle = numerator / (Math.cos(delta) * cosLat);
      // Values at or beyond ±1 have no arc cosine, so no crossing exists: both times become -1,
      // with streamId 1 for values at or above 1 and 0 for values at or below -1.
      if (hourAngle >= 1.0) {
         this.streamId = 1;
         this.total = -1L;
         this.acknowledged = -1L;
         return;
      }
      if (hourAngle <= -1.0) {
         this.streamId = 0;
         this.total = -1L;
         this.acknowledged = -1L;
         return;
      }
      double hourAngle2 = (float)(Math.acos(hourAngle) / 6.283185307179586);
      // The later crossing (transit plus the hour-angle fraction of a day) goes to total and the
      // earlier one to acknowledged, each converted back to epoch milliseconds.
      this.total = Math.round((solarTransit + hourAngle2) * 8.64E07) + 946728000000L;
      this.acknowledged = Math.round((solarTransit - hourAngle2) * 8.64E07) + 946728000000L;
      // streamId is 0 only when timeStamp lies strictly between the two crossings, and 1
      // otherwise.
      if (this.acknowledged < timeStamp && this.total > timeStamp) {
         this.streamId = 0;
         return;
      }
      this.streamId = 1;
   }
}
