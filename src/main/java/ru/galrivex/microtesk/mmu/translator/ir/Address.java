package ru.galrivex.microtesk.mmu.translator.ir;

import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * An address type: its content (a structure or a bit vector) and the path of fields to the
 * value that is the address proper (empty when the whole content is the value).
 */
public final class Address {
  private final String id;
  private final Type contentType;
  private final List<String> valuePath;
  private final Type valueType;

  public Address(final String id, final Type contentType, final List<String> valuePath) {
    InvariantChecks.checkNotNull(id);
    InvariantChecks.checkNotNull(contentType);
    InvariantChecks.checkNotNull(valuePath);

    Type type = contentType;
    for (final String field : valuePath) {
      type = type.getFieldType(field);
      if (null == type) {
        throw new IllegalArgumentException(
            String.format("%s has no field %s.", contentType, field));
      }
    }

    this.id = id;
    this.contentType = contentType;
    this.valuePath = Collections.unmodifiableList(valuePath);
    this.valueType = type;
  }

  public String getId() {
    return id;
  }

  public Type getContentType() {
    return contentType;
  }

  public int getBitSize() {
    return valueType.getBitSize();
  }

  @Override
  public String toString() {
    return String.format("address %s(%s) %s", id, contentType, valuePath);
  }
}
