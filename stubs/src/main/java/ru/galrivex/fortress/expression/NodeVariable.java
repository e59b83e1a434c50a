/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.expression;

import java.math.BigInteger;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.fortress.util.Value;

/**
 * A named variable. It has either a fixed type or a value source; in the latter case its type
 * is that of the value the source gives when the type is first asked for.
 */
public final class NodeVariable extends Node {
  private final String name;
  private final Value<?> source;
  private DataType dataType;

  public NodeVariable(final String name, final DataType dataType) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(dataType);
    this.name = name;
    this.source = null;
    this.dataType = dataType;
  }

  public NodeVariable(final String name, final Value<?> source) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(source);
    this.name = name;
    this.source = source;
    this.dataType = null;
  }

  public String getName() {
    return name;
  }

  @Override
  public Kind getKind() {
    return Kind.VARIABLE;
  }

  @Override
  public DataType getDataType() {
    if (null == dataType) {
      dataType = typeOf(getValue());
    }
    return dataType;
  }

  /** The value given by the source, or null for a variable with no source. */
  public Object getValue() {
    return null == source ? null : source.value();
  }

  private static DataType typeOf(final Object value) {
    if (value instanceof BitVector) {
      return DataType.bitVector(((BitVector) value).getBitSize());
    }
    if (value instanceof Boolean) {
      return DataType.BOOLEAN;
    }
    InvariantChecks.checkTrue(value instanceof BigInteger || value instanceof Number,
        "unsupported value: " + value);
    return DataType.INTEGER;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NodeVariable)) {
      return false;
    }
    final NodeVariable other = (NodeVariable) obj;
    return name.equals(other.name) && source == other.source
        && (null != source || dataType.equals(other.dataType));
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
