/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.expression;

import ru.galrivex.fortress.data.DataType;

/** An expression: a value, a variable or an operation on other expressions. */
public abstract class Node {
  public enum Kind {
    VALUE,
    VARIABLE,
    OPERATION
  }

  public abstract Kind getKind();

  public abstract DataType getDataType();

}
