/*
 * Keeps a TextView's filters and transformation method in line with the enabled flag. setEnabled
 * stores the flag, then wraps or unwraps the transformation method and replaces the filter array
 * with the result of adjustFilters. refreshTransformation redoes only the transformation step, and
 * only when told something changed. When enabled, this helper's own filter instance is appended
 * once; when disabled, every EmojiInputFilter is removed, whoever created it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Adds or removes the emoji input filter and the emoji transformation method on a given
 * {@link TextView}, depending on whether emoji processing is enabled.
 */
public final class EmojiTextViewHelper extends ListUtils {
  public final TextView textView;

  public boolean enabled = true;

  public final EmojiInputFilter emojiInputFilter;

  public EmojiTextViewHelper(TextView textView) {
    this.textView = textView;
    emojiInputFilter = new EmojiInputFilter(textView);
  }

  @Override
  public final InputFilter[] adjustFilters(InputFilter[] filters) {
    boolean enabled = this.enabled;
    int index = 0;
    if (!enabled) {
      // Drop every emoji filter from the array.
      SparseArray array = new SparseArray<>(1);
      for (int filterIndex = 0; filterIndex < filters.length; filterIndex++) {
        InputFilter filter = filters[filterIndex];
        if (filter instanceof EmojiInputFilter) {
          array.put(filterIndex, filter);
        }
      }
      if (array.size() == 0) {
        // When no emoji filter is found, the original array itself is returned rather than a copy.
        return filters;
      }
      int length = filters.length;
      InputFilter[] remaining = new InputFilter[filters.length - array.size()];
      int next = 0;
      for (; index < length; index++) {
        if (array.indexOfKey(index) < 0) {
          remaining[next] = filters[index];
          next++;
        }
      }
      return remaining;
    }
    // Append this helper's emoji filter unless it is already present.
    int length = filters.length;
    int filterIndex = 0;
    EmojiInputFilter emojiFilter;
    while (true) {
      emojiFilter = this.emojiInputFilter;
      if (filterIndex >= length) {
        break;
      }
      // The check is by identity, so another EmojiInputFilter instance does not count as present.
      if (filters[filterIndex] == emojiFilter) {
        return filters;
      }
      filterIndex++;
    }
    InputFilter[] extended = new InputFilter[filters.length + 1];
    System.arraycopy(filters, 0, extended, 0, length);
    extended[length] = emojiFilter;
    return extended;
  }

  @Override
  public final void refreshTransformation(boolean changed) {
    if (changed) {
      updateTransformationMethod();
    }
  }

  @Override
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    updateTransformationMethod();
    TextView textView = this.textView;
    textView.setFilters(adjustFilters(textView.getFilters()));
  }

  public final void updateTransformationMethod() {
    TextView textView = this.textView;
    TransformationMethod transformationMethod = textView.getTransformationMethod();
    if (enabled) {
      // Password fields keep their PasswordTransformationMethod unwrapped, and a method that is
      // already wrapped is not wrapped again.
      if (!(transformationMethod instanceof EmojiTransformationMethod)
          && !(transformationMethod instanceof PasswordTransformationMethod)) {
        transformationMethod = new EmojiTransformationMethod(transformationMethod);
      }
    } else if (transformationMethod instanceof EmojiTransformationMethod) {
      // Disabling restores the method the wrapper was built around.
      transformationMethod = ((EmojiTransformationMethod) transformationMethod).originalMethod;
    }
    textView.setTransformationMethod(transformationMethod);
  }
}
