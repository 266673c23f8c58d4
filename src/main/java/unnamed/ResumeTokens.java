/*
 * Holds a single shared marker object named RESUME_TOKEN, created once when the class loads.
 */
package unnamed;

public abstract class ResumeTokens {
  public static final Marker RESUME_TOKEN;
  static {
    RESUME_TOKEN = new Marker("RESUME_TOKEN");
  }
}
