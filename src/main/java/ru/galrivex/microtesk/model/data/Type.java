/*
 * Describes a value's kind and width and, for floats, the fraction and exponent widths, plus an
 * optional name used only by toString; Data reads its bits through it. Instances come from the
 * static factories, and their fields are final.
 */
package ru.galrivex.microtesk.model.data;

import java.util.Arrays;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A data type of the model: its kind, its size in bits and, for floats, the sizes of the fraction
 * and the exponent.
 */
public final class Type {
  private final TypeId typeId;
  private final int bitSize;
  /**
   * Empty for CARD and INT, which pass no sizes, so getFieldSize throws for them; FLOAT holds the
   * fraction size, then the exponent size.
   */
  private final int[] fieldSizes;
  private final String name;

  private Type(final TypeId typeId, final String name, final int bitSize, final int... fieldSizes) {
    InvariantChecks.checkNotNull(typeId);
    InvariantChecks.checkGreaterThanZero(bitSize);

    this.typeId = typeId;
    this.name = name;
    this.bitSize = bitSize;
    this.fieldSizes = fieldSizes;
  }

  /**
   * Gives an existing type a name for printing; equals ignores the name, so the named type equals
   * its base.
   */
  public static Type def(final String name, final Type type) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(type);
    return new Type(type.typeId, name, type.bitSize, type.fieldSizes);
  }

  public static Type CARD(final int bitSize) {
    return new Type(TypeId.CARD, null, bitSize);
  }

  public static Type INT(final int bitSize) {
    return new Type(TypeId.INT, null, bitSize);
  }

  /**
   * One extra bit holds the sign, so FLOAT(23, 8) is 32 bits wide and FLOAT(52, 11) is 64.
   */
  public static Type FLOAT(final int fractionSize, final int exponentSize) {
    return new Type(TypeId.FLOAT, null, fractionSize + exponentSize + 1, fractionSize, exponentSize);
  }

  public static Type bitVector(final int bitSize) {
    return CARD(bitSize);
  }

  /**
   * Keeps the kind and the field sizes but drops the name; the new size must be positive or the
   * constructor rejects it.
   */
  public Type resize(final int newBitSize) {
    return new Type(typeId, null, newBitSize, fieldSizes);
  }

  public TypeId getTypeId() {
    return typeId;
  }

  public String getName() {
    return name;
  }

  public int getBitSize() {
    return bitSize;
  }

  public int getFieldSize(final int index) {
    return fieldSizes[index];
  }

  /**
   * Only INT is signed, so CARD and FLOAT bits are read and extended as unsigned.
   */
  public boolean isSigned() {
    return typeId == TypeId.INT;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Type)) {
      return false;
    }
    final Type other = (Type) obj;
    return typeId == other.typeId
        && bitSize == other.bitSize
        && Arrays.equals(fieldSizes, other.fieldSizes);
  }

  @Override
  public int hashCode() {
    return 31 * (31 * typeId.hashCode() + bitSize) + Arrays.hashCode(fieldSizes);
  }

  @Override
  public String toString() {
    if (null != name) {
      return name;
    }
    return typeId == TypeId.FLOAT
        ? String.format("%s(%d, %d)", typeId, fieldSizes[0], fieldSizes[1])
        : String.format("%s(%d)", typeId, bitSize);
  }
}
