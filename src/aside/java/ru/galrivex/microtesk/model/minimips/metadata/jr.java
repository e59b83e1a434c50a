/*
 * Describes jr as a lazily created singleton with a nested operation linked as its "#root"
 * shortcut. Unlike j and jal, the addr argument here is a REG value read in ArgumentMode.IN rather
 * than an immediate.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class jr extends MetaOperation {
  public static jr get() {
    if (null == instance) {
      instance = new jr();
    }
    return instance;
  }
  private static jr instance = null;
  private jr() {
    super("jr", "jr", false, false, false, false, false, false, 0);
    // Although it is named addr, this argument has type REG.get() and mode IN, so it refers to a
    // register and not to a TypeDefs constant.
    addArgument(new MetaArgument("addr", REG.get(), ArgumentMode.IN));
    // The first jr.get() creates instruction_jr here as well.
    addShortcut("#root", instruction_jr.get());
  }
  private static final class instruction_jr extends MetaOperation {
    public static instruction_jr get() {
      if (null == instance) {
        instance = new instruction_jr();
      }
      return instance;
    }
    private static instruction_jr instance = null;
    private instruction_jr() {
      super("jr", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("addr", REG.get(), ArgumentMode.IN));
    }
  }
}
