/*
 * Describes sll with output rd, input rt and a shift amount sa typed Type.CARD(5). The outer
 * operation links a nested "instruction" operation under "#root" that repeats these arguments.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of sll: the shift amount is a 5-bit constant.
 */
public final class sll extends MetaOperation {
  private static sll instance = null;

  /**
   * Lazy: the first call constructs the instance, and later calls reuse it.
   */
  public static sll get() {
    if (null == instance)
      instance = new sll();
    return instance;
  }

  private sll() {
    super("sll", "sll", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    // A 5-bit type leaves 32 possible shift amounts, and no ArgumentMode is given for sa.
    addArgument(new MetaArgument("sa", Type.CARD(5)));

    // Builds the nested operation now if it does not exist yet.
    addShortcut("#root", instruction_sll.get());
  }

  private static final class instruction_sll extends MetaOperation {
    private static instruction_sll instance = null;

    public static instruction_sll get() {
      if (null == instance)
        instance = new instruction_sll();
      return instance;
    }

    private instruction_sll() {
      super("sll", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}
