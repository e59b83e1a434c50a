/*
 * Describes nop through two lazily created singletons. The outer nop exposes a nested description,
 * also named "nop" but built with "instruction" as its second argument, through its "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class nop extends MetaOperation {
  private static final class instruction_nop extends MetaOperation {
    private static instruction_nop instance = null;

    public static instruction_nop get() {
      if (null == instance) {
        instance = new instruction_nop();
      }

      return instance;
    }

    private instruction_nop() {
      super("nop", "instruction", true, true, true, false, false, false, 0);
    }
  }

  private static nop instance = null;

  public static nop get() {
    if (null == instance) {
      instance = new nop();
    }

    return instance;
  }

  private nop() {
    super("nop", "nop", false, false, false, false, false, false, 0);
    addShortcut("#root", instruction_nop.get());
  }
}
