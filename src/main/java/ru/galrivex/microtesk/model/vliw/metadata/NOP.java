/*
 * Metadata singleton for NOP: it has no arguments and all flags false. channel2 lists it directly
 * beside its groups.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of NOP.
 */
public final class NOP extends MetaOperation {
  private static NOP instance = null;

  public static NOP get() {
    if (null == instance)
      instance = new NOP();
    return instance;
  }

  private NOP() {
    super("NOP", "NOP", false, false, false, false, false, false, 0);
  }
}
