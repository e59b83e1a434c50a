/*
 * Stands in for the outside library ru.galrivex.fortress, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.fortress.data;

import ru.galrivex.fortress.util.InvariantChecks;

/** The type of an expression: a bit vector of a given size, an integer or a boolean. */
public final class DataType {
  public enum TypeId {
    BIT_VECTOR,
    LOGIC_INTEGER,
    LOGIC_BOOLEAN
  }

  public static final DataType INTEGER = new DataType(TypeId.LOGIC_INTEGER, 0);
  public static final DataType BOOLEAN = new DataType(TypeId.LOGIC_BOOLEAN, 0);

  private final TypeId typeId;
  private final int size;

  private DataType(final TypeId typeId, final int size) {
    this.typeId = typeId;
    this.size = size;
  }

  public static DataType bitVector(final int size) {
    InvariantChecks.checkGreaterThanZero(size);
    return new DataType(TypeId.BIT_VECTOR, size);
  }

  public TypeId getTypeId() {
    return typeId;
  }

  /** The number of bits for a bit vector, 0 for the other types. */
  public int getSize() {
    return size;
  }

  public boolean isBitVector() {
    return typeId == TypeId.BIT_VECTOR;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DataType)) {
      return false;
    }
    final DataType other = (DataType) obj;
    return typeId == other.typeId && size == other.size;
  }

  @Override
  public int hashCode() {
    return 31 * typeId.hashCode() + size;
  }

  @Override
  public String toString() {
    switch (typeId) {
      case BIT_VECTOR:
        return String.format("(_ BitVec %d)", size);
      case LOGIC_INTEGER:
        return "Int";
      default:
        return "Bool";
    }
  }
}
