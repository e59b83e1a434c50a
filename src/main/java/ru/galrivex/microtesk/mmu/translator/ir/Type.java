/*
 * Models an MMU type in two forms, chosen by constructor. One is a vector of a positive bit size,
 * with no id and an optional default value. The other is a named struct built from a non-empty
 * field map, whose size is summed from its fields at construction. isStruct tells the forms apart
 * by whether the field map is empty. getDataType maps either form onto one flat bit vector of that
 * size.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A type of the MMU language: a bit vector of a given size (with an optional default value), or
 * a named structure of fields, whose size is the sum of theirs.
 */
public final class Type {
  private final String id;
  private final int bitSize;
  private final Node defaultValue;
  private final Map<String, Type> fields;

  public Type(final int bitSize) {
    // Delegates with a null default value.
    this(bitSize, null);
  }

  public Type(final int bitSize, final Node defaultValue) {
    InvariantChecks.checkGreaterThanZero(bitSize);
    this.id = null;
    this.bitSize = bitSize;
    this.defaultValue = defaultValue;
    this.fields = Collections.emptyMap();
  }

  public Type(final String id, final Map<String, Type> fields) {
    InvariantChecks.checkNotNull(id);
    InvariantChecks.checkNotEmpty(fields);
    // Each field is a vector of positive size or a non-empty struct, so the sum is positive; for
    // fields a of card(32) and b of card(16) it is 48.
    int size = 0;
    for (final Type field : fields.values()) {
      size += field.getBitSize();
    }
    this.id = id;
    this.bitSize = size;
    this.defaultValue = null;
    // Copied into a new LinkedHashMap so later changes to the caller's map do not reach this type,
    // while the field order is kept.
    this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
  }

  public String getId() {
    return id;
  }

  public int getBitSize() {
    return bitSize;
  }

  public Node getDefaultValue() {
    return defaultValue;
  }

  public boolean isStruct() {
    return !fields.isEmpty();
  }

  public Map<String, Type> getFields() {
    return fields;
  }

  public Type getFieldType(final String name) {
    return fields.get(name);
  }

  public DataType getDataType() {
    return DataType.bitVector(bitSize);
  }

  @Override
  public String toString() {
    return isStruct() ? String.format("%s%s", id, fields) : String.format("card(%d)", bitSize);
  }
}
