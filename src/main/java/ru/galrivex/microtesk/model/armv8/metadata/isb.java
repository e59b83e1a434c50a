/*
 * Registers metadata for "isb", with one argument, imm4, typed by Type.CARD(4) and given no mode.
 * Like hvc, it sets the fourth boolean true. The outer singleton links to a nested "instruction"
 * singleton through "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class isb extends MetaOperation {
  private static isb instance = null;

  public static isb get() {
    if (null == instance)
      instance = new isb();
    return instance;
  }

  private isb() {
    super("isb", "isb", false, false, false, true,
        false, false, 0);
    addArgument(new MetaArgument("imm4", Type.CARD(4)));
    addShortcut("#root", instruction_isb.get());
  }

  private static final class instruction_isb extends MetaOperation {
    private static instruction_isb instance = null;

    public static instruction_isb get() {
      if (null == instance)
        instance = new instruction_isb();
      return instance;
    }

    private instruction_isb() {
      super("isb", "instruction", true, false,
          false, true, false, false, 0);
      // This is the same argument as in the outer class, so the two declarations must be kept
      // matched.
      addArgument(new MetaArgument("imm4", Type.CARD(4)));
    }
  }
}
