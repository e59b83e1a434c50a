/*
 * Holds the metadata for nop: an outer operation with no arguments, whose constructor registers a
 * nested, also argument-free operation under "#root".
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class nop extends MetaOperation {
  private static nop instance = null;

  public static nop get() {
    if(null == instance) instance = new nop();
    return instance;
  }

  private nop() {
    super("nop", "nop", false, false, false, false, false, false, 0);
    addShortcut("#root", instruction_nop.get());
  }

  private final static class instruction_nop extends MetaOperation {
    private static instruction_nop instance = null;

    public static instruction_nop get() {
      if(null == instance) instance = new instruction_nop();
      return instance;
    }

    private instruction_nop() {
      // Differs from the outer constructor only in passing true first and "instruction" as the
      // second name.
      super("nop", "instruction", true, false, false, false, false, false, 0);
    }
  }
}
