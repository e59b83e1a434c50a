/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.util;

import java.util.Objects;

/** Two values held together. */
public class Pair<T1, T2> {
  public final T1 first;
  public final T2 second;

  public Pair(final T1 first, final T2 second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Pair)) {
      return false;
    }
    final Pair<?, ?> other = (Pair<?, ?>) obj;
    return Objects.equals(first, other.first) && Objects.equals(second, other.second);
  }

  @Override
  public int hashCode() {
    return Objects.hash(first, second);
  }

  @Override
  public String toString() {
    return String.format("<%s, %s>", first, second);
  }
}
