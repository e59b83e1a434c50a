/*
 * Describes srlv with output rd and inputs rt and rs, in that order, matching sllv and srav. A
 * nested operation under "#root" repeats the same list.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of srlv: the shift amount is taken from rs.
 */
public final class srlv extends MetaOperation {
  private static srlv instance = null;

  public static srlv get() {
    // Constructs the instance on the first call, and every later call returns the stored one.
    if (null == instance)
      instance = new srlv();
    return instance;
  }

  private srlv() {
    super("srlv", "srlv", false, false, false, false, false, false, 0);
    // Keep rd, rt, rs in this order here and in the nested constructor, since the two lists are
    // currently identical.
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_srlv.get());
  }

  private static final class instruction_srlv extends MetaOperation {
    private static instruction_srlv instance = null;

    public static instruction_srlv get() {
      if (null == instance)
        instance = new instruction_srlv();
      return instance;
    }

    private instruction_srlv() {
      // Sets the first flag and uses the name "instruction".
      super("srlv", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    }
  }
}
