/*
 * Fixed set of onboarding goals, each pairing a string resource for its label with a short English
 * phrase.
 */
package unnamed;

import com.fennolor.aimatee.R;

public enum OnboardingGoal {

    MEETINGS(R.string.onboarding_goal_opt_meetings, "speak up confidently in meetings"),
    INTERVIEW(R.string.onboarding_goal_opt_interview, "pass an English job interview"),
    GLOBAL_TEAM(R.string.onboarding_goal_opt_global_team, "work with a global team"),
    PROMOTION(R.string.onboarding_goal_opt_promotion, "get promoted or land a new job"),
    PRESENTING(R.string.onboarding_goal_opt_presenting, "present in English"),
    SMALL_TALK(R.string.onboarding_goal_opt_small_talk, "handle daily small talk");

    /**
     * Android string resource id; it must be resolved through Resources to get display text.
     */
    public final int labelRes;

    /**
     * Lower-case phrase that starts with a verb, written in English whatever the UI locale.
     */
    public final String description;

    OnboardingGoal(int labelRes, String description) {
        this.labelRes = labelRes;
        this.description = description;
    }
}
