/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.util;

/** A value that is read when it is needed, each time anew. */
public interface Value<T> {
  T value();
}
