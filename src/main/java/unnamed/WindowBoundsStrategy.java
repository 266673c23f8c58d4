/*
 * Serves several unrelated roles in one class, chosen by the integer kind: shared instances,
 * alignment and bias constants, numeric helpers, and interface methods that branch on kind. d
 * finds an activity's window bounds. Kind 2 measures the default display and gives the navigation
 * bar height back to the edge it borders. Every other kind reads the bounds through reflection and
 * falls back to qm4.p when that fails. a fetches an Executor from a container, with the key class
 * chosen by kind.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Executor;

public final class WindowBoundsStrategy implements f90, wv0, l81, vo0, fs4, b90 {

  /**
   * Only 2 in d, 11 in a and 26 in toString have their own branches; every other value takes the
   * default branch of each switch.
   */
  public final int kind;

  public WindowBoundsStrategy(int type) {
    this.kind = type;
  }

  public static final WindowBoundsStrategy STRATEGY_2 = new WindowBoundsStrategy(2);

  public static final WindowBoundsStrategy STRATEGY_3 = new WindowBoundsStrategy(3);

  public static final WindowBoundsStrategy STRATEGY_4 = new WindowBoundsStrategy(4);

  public static final WindowBoundsStrategy STRATEGY_5 = new WindowBoundsStrategy(5);

  public static final WindowBoundsStrategy STRATEGY_6 = new WindowBoundsStrategy(6);

  public static final WindowBoundsStrategy STRATEGY_7 = new WindowBoundsStrategy(7);

  public static final WindowBoundsStrategy STRATEGY_8 = new WindowBoundsStrategy(8);

  public static final WindowBoundsStrategy STRATEGY_9 = new WindowBoundsStrategy(9);

  public static final WindowBoundsStrategy STRATEGY_10 = new WindowBoundsStrategy(10);

  public static final WindowBoundsStrategy STRATEGY_11 = new WindowBoundsStrategy(11);

  public static final WindowBoundsStrategy STRATEGY_12 = new WindowBoundsStrategy(12);

  public static final WindowBoundsStrategy STRATEGY_13 = new WindowBoundsStrategy(13);

  public static final WindowBoundsStrategy STRATEGY_14 = new WindowBoundsStrategy(14);

  public static final WindowBoundsStrategy STRATEGY_15 = new WindowBoundsStrategy(15);

  public static final WindowBoundsStrategy STRATEGY_16 = new WindowBoundsStrategy(16);

  public static final WindowBoundsStrategy STRATEGY_17 = new WindowBoundsStrategy(17);

  public static final WindowBoundsStrategy STRATEGY_18 = new WindowBoundsStrategy(18);

  public static final WindowBoundsStrategy STRATEGY_19 = new WindowBoundsStrategy(19);

  /**
   * The nine b70 constants cover every pair drawn from -1, 0 and 1. The a70 and z60 constants
   * below hold single values from that same set.
   */
  public static final b70 TOP_LEFT = new b70(-1.0f, -1.0f);

  public static final b70 TOP_CENTER = new b70(0.0f, -1.0f);

  public static final b70 TOP_RIGHT = new b70(1.0f, -1.0f);

  public static final b70 CENTER_LEFT = new b70(-1.0f, 0.0f);

  public static final b70 CENTER = new b70(0.0f, 0.0f);

  public static final b70 CENTER_RIGHT = new b70(1.0f, 0.0f);

  public static final b70 BOTTOM_LEFT = new b70(-1.0f, 1.0f);

  public static final b70 BOTTOM_CENTER = new b70(0.0f, 1.0f);

  public static final b70 BOTTOM_RIGHT = new b70(1.0f, 1.0f);

  public static final a70 LEFT_BIAS = new a70(-1.0f);

  public static final a70 CENTER_BIAS = new a70(0.0f);

  public static final a70 RIGHT_BIAS = new a70(1.0f);

  public static final z60 TOP_BIAS = new z60(-1.0f);

  public static final z60 MIDDLE_BIAS = new z60(0.0f);

  public static final z60 BOTTOM_BIAS = new z60(1.0f);

  public static final WindowBoundsStrategy STRATEGY_21 = new WindowBoundsStrategy(21);

  public static final WindowBoundsStrategy STRATEGY_22 = new WindowBoundsStrategy(22);

  public static final WindowBoundsStrategy STRATEGY_23 = new WindowBoundsStrategy(23);

  public static final WindowBoundsStrategy STRATEGY_24 = new WindowBoundsStrategy(24);

  public static final WindowBoundsStrategy STRATEGY_25 = new WindowBoundsStrategy(25);

  public static final WindowBoundsStrategy STRATEGY_26 = new WindowBoundsStrategy(26);

  public static final yp3 ENABLED = new yp3(1);

  public static final yp3 DISABLED = new yp3(0);

  public static final so3 SPEC_24 = new so3(24);

  public static final so3 SPEC_25 = new so3(25);

  /**
   * o62.C(0.25) is computed again on each call and passed as the third o20 argument.
   */
  public static o20 withQuarterUnit(long first, long second) {
    long quarter = o62.C(0.25);
    return new o20(first, second, quarter);
  }

  /**
   * Sorts a copy, so the caller's array stays unchanged, and interpolates linearly between
   * neighbouring ranks. For {10, 40, 20, 30} at 50: the sorted copy is {10, 20, 30, 40}, lastIndex
   * is 3 and position is 1.5, giving 20 + 0.5 * (30 - 20) = 25. A percent of 100 or more returns
   * the maximum. An empty array or a negative percent leads to a negative index and
   * ArrayIndexOutOfBoundsException.
   */
  public static double percentile(double[] values, double percent) {
    if (!(values.length == 0)) {
      values = Arrays.copyOf(values, values.length);
      if (values.length > 1) {
        Arrays.sort(values);
      }
    }
    int lastIndex = values.length - 1;
    double position = percent / 100.0D * (double) lastIndex;
    int lower = (int) Math.floor(position);
    if (lower >= lastIndex) {
      return values[lastIndex];
    } else {
      double lowerValue = values[lower];
      return (position - (double) lower) * (values[lower + 1] - lowerValue) + lowerValue;
    }
  }

  // 8 要素単位のレーンと再帰分割で合計する
  public static double pairwiseSum(int from, int to, double[] values) {
    int count = to - from;
    int index;
    double sum;
    // Below 8 elements a plain loop is used, and an empty range returns 0.0.
    if (count < 8) {
      sum = 0.0D;
      for (index = from; index < to; index++) {
        sum += values[index];
      }
      return sum;
    } else if (count <= 128) {
      double[] lanes = new double[8];
      for (index = 0; index < 8; index++) {
        lanes[index] = values[from + index];
      }
      int blockEnd = count - count % 8;
      for (index = 8; index < blockEnd; index += 8) {
        for (int lane = 0; lane < 8; lane++) {
          lanes[lane] += values[from + index + lane];
        }
      }
      sum = lanes[6] + lanes[7] + (lanes[4] + lanes[5]) + (lanes[2] + lanes[3] + (lanes[0] + lanes[1]));
      for (; index < count; index++) {
        sum += values[from + index];
      }
      return sum;
    } else {
      int half = count / 2;
      // to is overwritten with a split point at half the count rounded down to a multiple of 8.
      // That is why the right call uses from + count. With from 0 and count 300, the split is at
      // 144, giving 144 and 156 elements; 156 splits again into 72 and 84.
      to = half - half % 8 + from;
      double left = pairwiseSum(from, to, values);
      sum = pairwiseSum(to, from + count, values);
      return left + sum;
    }
  }

  /**
   * Math.rint rounds halves to even, so 0.25 gives rint(2.5) = 2.0 and returns 0.2, while 0.75
   * gives rint(7.5) = 8.0 and returns 0.8.
   */
  public static double roundToTenth(double value) {
    value = Math.rint(value * 10.0D);
    value /= 10.0D;
    return value;
  }

  @Override
  public float b(ContextWrapper wrapper) {
    return wrapper.getResources().getDisplayMetrics().density;
  }

  @Override
  public Rect d(Activity activity) {
    switch (this.kind) {
      case 2 -> {
        Rect rect = new Rect();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getRectSize(rect);
        // getRectSize can leave out the navigation bar. Outside multi-window mode its height is
        // added back to the bottom, or else the right edge, but only when the sum equals the real
        // display size. For example, bottom 2280 plus 120 becomes 2400 when the real height is
        // 2400.
        if (!activity.isInMultiWindowMode()) {
          Point realSize = new Point();
          display.getRealSize(realSize);
          Resources resources = activity.getResources();
          int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
          int navigationBarHeight;
          // A zero identifier means the dimension was not found, so the height is 0 and both
          // comparisons only match bounds that already fill the display.
          if (identifier > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(identifier);
          } else {
            navigationBarHeight = 0;
          }

          int extendedBottom = rect.bottom + navigationBarHeight;
          if (extendedBottom == realSize.y) {
            rect.bottom = extendedBottom;
          } else {
            int extendedRight = rect.right + navigationBarHeight;
            if (extendedRight == realSize.x) {
              rect.right = extendedRight;
            }
          }
        }

        return rect;
      }

      default -> {
        Configuration configuration = activity.getResources().getConfiguration();
        Rect bounds;
        try {
          // Reads the hidden windowConfiguration field and calls its getBounds, copying the result
          // into a new Rect so the caller never holds the configuration's own object.
          Field field = Configuration.class.getDeclaredField("windowConfiguration");
          field.setAccessible(true);
          Object windowConfiguration = field.get(configuration);

          Method getBounds = windowConfiguration.getClass().getDeclaredMethod("getBounds");
          Object result = getBounds.invoke(windowConfiguration);
          bounds = new Rect((Rect) result);
        } catch (Exception e) {
          // Only the four reflection exceptions lead to the fallback. Any other exception, such as
          // a ClassCastException or an IllegalArgumentException from field.get, is rethrown
          // unchanged.
          if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException)
              && !(e instanceof InvocationTargetException)) {
            throw rethrowUnchecked(e);
          }

          Log.w(e90.b, e);
          bounds = qm4.p.d(activity);
        }

        return bounds;
      }
    }
  }

  @Override
  public long f(m05 result, int index) {
    // The same for every kind: the long comes from the f member of the given m05.
    return result.f.k(index);
  }

  @Override
  public Object a(e40 container) {
    switch (this.kind) {
      case 11 -> {
        // Kind 11 looks up the Executor keyed by p40.class, and all other kinds use c80.class;
        // either result is wrapped by mm6.D.
        Object executor = container.h(new kl4(p40.class, Executor.class));
        return mm6.D((Executor) executor);
      }
      default -> {
        Object executor = container.h(new kl4(c80.class, Executor.class));
        return mm6.D((Executor) executor);
      }
    }
  }

  @Override
  public String toString() {
    switch (this.kind) {
      // Only kind 26 has a custom name; the others fall back to Object.toString, the class name
      // and hash.
      case 26 -> {
        return "Start";
      }
      default -> {
        return super.toString();
      }
    }
  }

  // チェック例外を宣言せずにそのまま再送出する
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased, so a checked exception is thrown as it is. The RuntimeException
    // return type lets callers write throw rethrowUnchecked(e), so the compiler treats that branch
    // as ending.
    throw (T) thrown;
  }

}
