/*
 * Works out a damped spring's position and velocity after a given time, from a start position and
 * velocity relative to target. The damping ratio chooses the overdamped, critically damped or
 * underdamped closed form. Both results come back as float bits packed into one long, with
 * position high and velocity low.
 */
package unnamed;

public final class SpringMotion {
    public float target;
    public double angularFrequency;
    public float dampingRatio;

    public final long sampleState(float startPosition, float startVelocity, long elapsedMillis) {
        float displacement = startPosition - this.target;
        // Milliseconds are turned into seconds, so angularFrequency works per second.
        double time = (double) elapsedMillis / 1000.0;
        double zeta = this.dampingRatio;
        double zetaSq = zeta * zeta;
        double omega = this.angularFrequency;
        double posCoeff = 0.0;
        double velCoeff = 0.0;
        double position;
        double velocity;
        // Overdamped: the motion is the sum of two exponentials with distinct real decay rates.
        if (zeta > 1.0) {
            double underRoot = Math.sqrt(zetaSq - 1.0) * omega;
            double posRate1 = (-zeta * omega) + underRoot;
            double posRate2 = (-zeta * omega) - underRoot;
            posCoeff = (posRate2 * displacement - (double) startVelocity) / (posRate2 - posRate1);
            velCoeff = displacement - posCoeff;
            double w = Math.exp(posRate2 * time) * velCoeff;
            position = Math.exp(time * posRate1) * posCoeff + w;
            double vw = Math.exp(posRate2 * time) * (velCoeff * posRate2);
            velocity = Math.exp(time * posRate1) * (posCoeff * posRate1) + vw;
        } else if (zeta == 1.0) {
            posCoeff = displacement;
            double vw = omega * displacement + (double) startVelocity;
            double w = Math.exp((-omega) * time) * ((time * vw) + posCoeff);
            position = w;
            velocity = (Math.exp(time * (-omega)) * vw) + (Math.exp((-omega) * time) * ((time * vw) + posCoeff) * (-this.angularFrequency));
        } else {
            double md = omega * Math.sqrt(1.0 - zetaSq);
            posCoeff = displacement;
            velCoeff = (zeta * omega * posCoeff + (double) startVelocity) * (1.0 / md);
            double oscillation = Math.sin(md * time) * velCoeff + Math.cos(md * time) * posCoeff;
            position = Math.exp(time * (-zeta * omega)) * oscillation;
            double vel = (Math.sin(md * time) * (-md * posCoeff)) + (Math.cos(md * time) * (md * velCoeff));
            velocity = (Math.exp(time * (-zeta * omega)) * vel) + ((-zeta * omega) * position);
        }
        // The solution is relative to target, so target is added back for the absolute position.
        float newPosition = (float) (position + (double) this.target);
        int part1 = Float.floatToRawIntBits(newPosition);
        float newVelocity = (float) velocity;
        int part2 = Float.floatToRawIntBits(newVelocity);
        // The raw float bits are masked so that negative velocity bits cannot sign-extend over the
        // position stored in the high half.
        long byte1 = ((long) part1 & 4294967295L) << 32;
        return byte1 | ((long) part2 & 4294967295L);
    }
}
