/*
 * Metadata of addu as a singleton made on the first get(), with rd as an output register and rs
 * and rt as input registers. Its nested class, named "instruction", is reached through the "#root"
 * shortcut. The arithm and Operations groups include the singleton.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of addu: rd receives rs plus rt.
 */
public final class addu extends MetaOperation {
  private static addu instance = null;

  public static addu get() {
    if (null == instance)
      instance = new addu();
    return instance;
  }

  private addu() {
    // Differs from add only in its names and in the fourth boolean, which is false here and true
    // in add.
    super("addu", "addu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_addu.get());
  }

  private static final class instruction_addu extends MetaOperation {
    private static instruction_addu instance = null;

    public static instruction_addu get() {
      if (null == instance)
        instance = new instruction_addu();
      return instance;
    }

    private instruction_addu() {
      // Same argument list as the outer addu; a change to either list should be made to both.
      super("addu", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    }
  }
}
