/*
 * Describes srav with output rd and register inputs rt then rs, the same layout as sllv and srlv.
 * A nested operation under "#root" repeats this list.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of srav: the shift amount is taken from rs.
 */
public final class srav extends MetaOperation {
  private static srav instance = null;

  public static srav get() {
    // Builds the instance once, then keeps returning it.
    if (null == instance)
      instance = new srav();
    return instance;
  }

  private srav() {
    super("srav", "srav", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    // rt comes before rs, so the second argument is rt, not rs as in sub.
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));

    // Creates the nested singleton while this constructor runs.
    addShortcut("#root", instruction_srav.get());
  }

  private static final class instruction_srav extends MetaOperation {
    private static instruction_srav instance = null;

    public static instruction_srav get() {
      if (null == instance)
        instance = new instruction_srav();
      return instance;
    }

    private instruction_srav() {
      // Same argument order as the outer list.
      super("srav", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    }
  }
}
