/*
 * Describes a single operation named NullifyCurrentInstruction as metadata, kept as one instance
 * that every get call returns after the first call creates it.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class NullifyCurrentInstruction extends MetaOperation {
  private static NullifyCurrentInstruction instance = null;

  public static NullifyCurrentInstruction get() {
    if (null == instance) {
      instance = new NullifyCurrentInstruction();
    }

    return instance;
  }

  private NullifyCurrentInstruction() {
    super("NullifyCurrentInstruction", "NullifyCurrentInstruction", true, false, false, false, false, false, 0);
  }
}
