/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.expression;

import java.math.BigInteger;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/** A constant: an integer (BigInteger), a bit vector or a boolean. */
public final class NodeValue extends Node {
  private final DataType dataType;
  private final Object value;

  private NodeValue(final DataType dataType, final Object value) {
    this.dataType = dataType;
    this.value = value;
  }

  public static NodeValue newInteger(final long value) {
    return newInteger(BigInteger.valueOf(value));
  }

  public static NodeValue newInteger(final BigInteger value) {
    InvariantChecks.checkNotNull(value);
    return new NodeValue(DataType.INTEGER, value);
  }

  public static NodeValue newInteger(final String text, final int radix) {
    InvariantChecks.checkNotNull(text);
    return newInteger(new BigInteger(text, radix));
  }

  public static NodeValue newBitVector(final BitVector value) {
    InvariantChecks.checkNotNull(value);
    return new NodeValue(DataType.bitVector(value.getBitSize()), value.copy());
  }

  public static NodeValue newBitVector(final long value, final int size) {
    return newBitVector(BitVector.valueOf(value, size));
  }

  public static NodeValue newBoolean(final boolean value) {
    return new NodeValue(DataType.BOOLEAN, value);
  }

  @Override
  public Kind getKind() {
    return Kind.VALUE;
  }

  @Override
  public DataType getDataType() {
    return dataType;
  }

  public Object getValue() {
    return value;
  }

  public BigInteger getInteger() {
    InvariantChecks.checkTrue(value instanceof BigInteger, "not an integer");
    return (BigInteger) value;
  }

  public BitVector getBitVector() {
    InvariantChecks.checkTrue(value instanceof BitVector, "not a bit vector");
    return (BitVector) value;
  }

  public boolean getBoolean() {
    InvariantChecks.checkTrue(value instanceof Boolean, "not a boolean");
    return (Boolean) value;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NodeValue)) {
      return false;
    }
    final NodeValue other = (NodeValue) obj;
    return dataType.equals(other.dataType) && value.equals(other.value);
  }

  @Override
  public int hashCode() {
    return 31 * dataType.hashCode() + value.hashCode();
  }

  /** Integers in decimal, bit vectors as {@code #b...}, booleans as true/false. */
  @Override
  public String toString() {
    return value instanceof BitVector ? "#b" + ((BitVector) value).toBinString() : value.toString();
  }
}
