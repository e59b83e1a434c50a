/*
 * Describes srl with output rd, input rt and a five-bit shift amount sa of type Type.CARD(5). An
 * outer operation and a nested one under "#root" share that argument list.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of srl: the shift amount is a 5-bit constant.
 */
public final class srl extends MetaOperation {
  private static srl instance = null;

  /**
   * The first call stores the new instance, and later calls return it.
   */
  public static srl get() {
    if (null == instance)
      instance = new srl();
    return instance;
  }

  private srl() {
    super("srl", "srl", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    // A five-bit width allows 32 shift amounts, and unlike srlv, the amount is not a register.
    addArgument(new MetaArgument("sa", Type.CARD(5)));

    // Builds the nested operation on first use.
    addShortcut("#root", instruction_srl.get());
  }

  private static final class instruction_srl extends MetaOperation {
    private static instruction_srl instance = null;

    public static instruction_srl get() {
      if (null == instance)
        instance = new instruction_srl();
      return instance;
    }

    private instruction_srl() {
      super("srl", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}
