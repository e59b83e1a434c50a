/*
 * Metadata of lui, created on the first get(), with an output register rt and an imm of type
 * TypeDefs.SHORT with no mode; it takes no source register. The nested "instruction" form is
 * registered under "#root". Operations lists the singleton.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

/**
 * Metadata of lui.
 */
public final class lui extends MetaOperation {
  private static lui instance = null;

  public static lui get() {
    if (null == instance)
      instance = new lui();
    return instance;
  }

  private lui() {
    // All booleans are false and the last value is 0, as in addiu; apart from the names, only the
    // argument list sets lui apart.
    super("lui", "lui", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.SHORT));

    addShortcut("#root", instruction_lui.get());
  }

  private static final class instruction_lui extends MetaOperation {
    private static instruction_lui instance = null;

    public static instruction_lui get() {
      if (null == instance)
        instance = new instruction_lui();
      return instance;
    }

    private instruction_lui() {
      super("lui", "instruction", true, false, false, false, false, false, 0);
      // Same two arguments as the outer lui, in the same order.
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", TypeDefs.SHORT));
    }
  }
}
