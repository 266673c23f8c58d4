/*
 * A navigation argument type whose kind chooses the value type: 0 is boolean, 1 float, 2 integer,
 * 3 long and any other value string. get reads the value from a Bundle, put writes it, parseValue
 * converts route text into it, and getName reports it. serializeAsValue handles kind 4 itself and
 * delegates every other kind to the superclass.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class TypedNavType extends NavArgType {
  public final int kind;

  public TypedNavType(boolean nullable, int kind) {
    super(nullable);
    this.kind = kind;
  }

  @Override
  public final Object get(String key, Bundle bundle) {
    Object value;
    switch (kind) {
      case 0:
        value = null;
        // An absent key or a stored null value yields null instead of an error.
        if (Definitions.containsKey(bundle, key, key) && !NumberUtils.isNullValue(key, bundle)) {
          boolean z = bundle.getBoolean(key, false);
          // The value is read with both defaults. Getting false with default false but true with
          // default true means no boolean is stored, which is treated as missing.
          if (!z && bundle.getBoolean(key, true)) {
            AgentLookup.throwMissingValue(key);
            throw null;
          }
          value = Boolean.valueOf(z);
        }
        break;
      case 1:
        bundle.getClass();
        key.getClass();
        float f = bundle.getFloat(key, Float.MIN_VALUE);
        // A stored Float.MIN_VALUE is told apart from a missing key by reading again with
        // MAX_VALUE as the default. Only a missing value returns both defaults unchanged.
        if (f == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
          AgentLookup.throwMissingValue(key);
          throw null;
        }
        return Float.valueOf(f);
      case 2:
        // The integer read, including any missing-value handling, is left entirely to
        // NumberUtils.getIntValue.
        value = (Object) NumberUtils.getIntValue(key, bundle);
        break;
      case 3:
        bundle.getClass();
        key.getClass();
        long j = bundle.getLong(key, Long.MIN_VALUE);
        // The long read uses the same two-default check as the float case above.
        if (j == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
          AgentLookup.throwMissingValue(key);
          throw null;
        }
        return Long.valueOf(j);
      default:
        value =
            Definitions.containsKey(bundle, key, key) && !NumberUtils.isNullValue(key, bundle)
                ? NumberUtils.getStringValue(key, bundle)
                : null;
    }
    return value;
  }

  @Override
  public final String getName() {
    String str;
    switch (kind) {
      case 0:
        str = "boolean";
        break;
      case 1:
        str = "float";
        break;
      case 2:
        str = "integer";
        break;
      case 3:
        str = "long";
        break;
      default:
        str = "string";
    }
    return str;
  }

  @Override
  public final Object parseValue(String value) {
    Object boxInt;
    switch (kind) {
      case 0:
        // Only the exact strings "true" and "false" are accepted, so a value such as "1" fails.
        if (value.equals("true")) {
          return true;
        }
        if (!value.equals("false")) {
          CoroutineErrors.fail("A boolean NavType only accepts \"true\" or \"false\" values.");
          return null;
        }
        return false;
      case 1:
        boxInt = Float.valueOf(Float.parseFloat(value));
        break;
      case 2:
        // A value with the "0x" prefix is parsed as hexadecimal, so "0x1F" gives 31. Other values
        // are parsed as decimal.
        if (StringMatchUtils.startsWith(value, "0x", false)) {
          String hex = value.substring(2);
          ListFactory.checkRadix(16);
          boxInt = Integer.valueOf(Integer.parseInt(hex, 16));
        } else {
          boxInt = Integer.valueOf(Integer.parseInt(value));
        }
        break;
      case 3:
        // A trailing L is stripped before parsing, so "12L" gives 12 and "0x10L" gives 16. The
        // prefix check still looks at the original value.
        String str =
            StringMatchUtils.endsWith(value, "L", false) ? value.substring(0, value.length() - 1) : value;
        if (StringMatchUtils.startsWith(value, "0x", false)) {
          String hex = str.substring(2);
          ListFactory.checkRadix(16);
          boxInt = Long.valueOf(Long.parseLong(hex, 16));
        } else {
          boxInt = Long.valueOf(Long.parseLong(str));
        }
        break;
      default:
        value.getClass();
        // The literal text "null" maps to a null argument, and any other text is returned as it
        // is.
        boxInt = value.equals("null") ? null : value;
    }
    return boxInt;
  }

  @Override
  public final void put(Bundle bundle, String key, Object value) {
    switch (kind) {
      case 0:
        boolean z = ((Boolean) value).booleanValue();
        key.getClass();
        bundle.putBoolean(key, z);
        break;
      case 1:
        float f = ((Number) value).floatValue();
        key.getClass();
        bundle.putFloat(key, f);
        break;
      case 2:
        int i = ((Number) value).intValue();
        key.getClass();
        bundle.putInt(key, i);
        break;
      case 3:
        long l = ((Number) value).longValue();
        key.getClass();
        bundle.putLong(key, l);
        break;
      default:
        String str = (String) value;
        key.getClass();
        // Both branches write the key, so a null string is stored as an explicit null rather than
        // leaving the key unset.
        if (str != null) {
          bundle.putString(key, str);
        } else {
          bundle.putString(key, null);
        }
    }
  }

  @Override
  public String serializeAsValue(Object value) {
    switch (kind) {
      // Kind 4 percent-encodes the string with Uri.encode and writes null as the text "null",
      // which parseValue maps back to null.
      case 4:
        String str = (String) value;
        if (str != null) {
          String encode = Uri.encode(str, null);
          encode.getClass();
          return encode;
        }
        return "null";
      default:
        return super.serializeAsValue(value);
    }
  }
}
