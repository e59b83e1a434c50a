/*
 * Describes slt with output rd and inputs rs and rt, through an outer operation and a nested one
 * stored under "#root" that repeats those arguments in order.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of slt: a signed comparison.
 */
public final class slt extends MetaOperation {
  private static slt instance = null;

  /**
   * Returns one shared object, creating it on the first call.
   */
  public static slt get() {
    if (null == instance)
      instance = new slt();
    return instance;
  }

  /**
   * The argument layout matches sltu, and only the names in the super call tell the two apart.
   */
  private slt() {
    super("slt", "slt", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_slt.get());
  }

  private static final class instruction_slt extends MetaOperation {
    private static instruction_slt instance = null;

    public static instruction_slt get() {
      if (null == instance)
        instance = new instruction_slt();
      return instance;
    }

    private instruction_slt() {
      // The first flag is true only in this nested call.
      super("slt", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    }
  }
}
