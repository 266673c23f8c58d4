/*
 * Maps a small fixed set of lower-case agent slugs to label records, and derives a one-letter
 * badge text for any slug by falling back to the slug's own first letter.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class AgentDirectory {
  public static final Map agentsBySlug;

  public static String initialsFor(String slug) {
    String text;
    // Lookup ignores case because the slug is lowered with the root locale, and every key in the
    // map is lower-case; for example, "Sarah" finds the "sarah" entry.
    CharacterLabel character = (CharacterLabel) agentsBySlug.get(
        slug != null ? slug.toLowerCase(Locale.ROOT) : null);

    if (character != null) {
      text = character.initial;
    } else if (slug != null) {
      // An unknown slug uses its first character upper-cased, so "zed" gives "Z"; an empty or null
      // slug gives "?".
      Character first = StringsKt.firstOrNull(slug);
      if (first != null) {
        String letter = String.valueOf(first.charValue());
        letter = letter.toUpperCase(Locale.ROOT);
        text = letter;
      } else {
        text = "?";
      }
    } else {
      text = "?";
    }

    return text;
  }

  static {
    Pair[] pairs = new Pair[]{
        new Pair("sarah", new CharacterLabel("S", ColorKey.SARAH, "SARAH CHEN")),
        new Pair("jake", new CharacterLabel("J", ColorKey.JAKE, "JAKE MITCHELL")),
        new Pair("priya", new CharacterLabel("P", ColorKey.PRIYA, "PRIYA SHARMA")),
        new Pair("emma", new CharacterLabel("E", ColorKey.EMMA, "EMMA BECKER")),
        new Pair("carlos", new CharacterLabel("C", ColorKey.CARLOS, "CARLOS RIVERA")),
        new Pair("alex", new CharacterLabel("A", ColorKey.ALEX, "ALEX KIM"))
    };

    agentsBySlug = MapsKt.mapOf(pairs);
  }
}
