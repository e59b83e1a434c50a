/*
 * Describes and as a singleton built on demand, with rd written and rs and rt read. A nested
 * "instruction" variant is registered under "#root". The bitwise and Operations groups list it.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of and.
 */
public final class and extends MetaOperation {
  private static and instance = null;

  public static and get() {
    if (null == instance)
      instance = new and();
    return instance;
  }

  private and() {
    super("and", "and", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));

    // Calling instruction_and.get() here means the first and.get() creates both singletons. A
    // repeat call returns the stored object without rebuilding either.
    addShortcut("#root", instruction_and.get());
  }

  private static final class instruction_and extends MetaOperation {
    private static instruction_and instance = null;

    public static instruction_and get() {
      if (null == instance)
        instance = new instruction_and();
      return instance;
    }

    private instruction_and() {
      // The first boolean is true here and false in the outer and; the remaining values match.
      super("and", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    }
  }
}
