/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.util;

import java.util.Collection;
import java.util.Map;

public final class InvariantChecks {
  private InvariantChecks() {}

  public static void checkNotNull(final Object o) {
    if (null == o) {
      throw new IllegalArgumentException("null argument");
    }
  }

  public static void checkNotNull(final Object o, final String name) {
    if (null == o) {
      throw new IllegalArgumentException(String.format("%s is null", name));
    }
  }

  public static void checkTrue(final boolean condition) {
    if (!condition) {
      throw new IllegalArgumentException("condition is false");
    }
  }

  public static void checkTrue(final boolean condition, final String message) {
    if (!condition) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void checkFalse(final boolean condition) {
    checkTrue(!condition);
  }

  public static void checkFalse(final boolean condition, final String message) {
    checkTrue(!condition, message);
  }

  public static void checkGreaterThanZero(final long n) {
    if (n <= 0) {
      throw new IllegalArgumentException(String.format("%d is not greater than 0", n));
    }
  }

  public static void checkGreaterOrEqZero(final long n) {
    if (n < 0) {
      throw new IllegalArgumentException(String.format("%d is below 0", n));
    }
  }

  public static void checkGreaterOrEq(final long n, final long bound) {
    if (n < bound) {
      throw new IllegalArgumentException(String.format("%d is below %d", n, bound));
    }
  }

  /** Checks {@code 0 <= index < length}. */
  public static void checkBounds(final long index, final long length) {
    if (index < 0 || index >= length) {
      throw new IndexOutOfBoundsException(
          String.format("%d is out of bounds [0, %d)", index, length));
    }
  }

  /** Checks {@code 0 <= index <= length}. */
  public static void checkBoundsInclusive(final long index, final long length) {
    if (index < 0 || index > length) {
      throw new IndexOutOfBoundsException(
          String.format("%d is out of bounds [0, %d]", index, length));
    }
  }

  public static void checkNotEmpty(final Object[] array) {
    checkNotNull(array);
    checkTrue(array.length > 0, "empty array");
  }

  public static void checkNotEmpty(final Collection<?> collection) {
    checkNotNull(collection);
    checkTrue(!collection.isEmpty(), "empty collection");
  }

  public static void checkNotEmpty(final Map<?, ?> map) {
    checkNotNull(map);
    checkTrue(!map.isEmpty(), "empty map");
  }

  public static void checkNotEmpty(final String text) {
    checkNotNull(text);
    checkTrue(!text.isEmpty(), "empty string");
  }
}
