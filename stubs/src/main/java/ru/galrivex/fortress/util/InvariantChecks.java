/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.util;

public final class InvariantChecks {
  private InvariantChecks() {}

  public static void checkNotNull(final Object o) {
    if (null == o) {
      throw new IllegalArgumentException("null argument");
    }
  }
}
