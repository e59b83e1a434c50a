/*
 * Holds a name, a cell type and a cell count, all required non-null. MetaModelBuilder creates one
 * per addRegister or addMemory call.
 */
package ru.galrivex.microtesk.model.metadata;

import java.math.BigInteger;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.data.Type;

/**
 * Metadata of a register file or a memory: its name, cell type and number of cells.
 */
public final class MetaLocationStore implements MetaData {
  private final String name;
  private final Type dataType;
  /**
   * A BigInteger, so counts beyond long fit, though MetaModelBuilder fills it from a long; no sign
   * check is made.
   */
  private final BigInteger count;

  public MetaLocationStore(final String name, final Type dataType, final BigInteger count) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(dataType);
    InvariantChecks.checkNotNull(count);

    this.name = name;
    this.dataType = dataType;
    this.count = count;
  }

  @Override
  public String getName() {
    return name;
  }

  public Type getDataType() {
    return dataType;
  }

  public BigInteger getCount() {
    return count;
  }
}
