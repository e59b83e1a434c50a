/*
 * Describes sra with output rd, input rt and a shift amount sa of type Type.CARD(5), as in sll and
 * srl. A nested "#root" operation carries the same three arguments.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of sra: the shift amount is a 5-bit constant.
 */
public final class sra extends MetaOperation {
  private static sra instance = null;

  /**
   * Lazy singleton: built on the first call and reused afterward.
   */
  public static sra get() {
    if (null == instance)
      instance = new sra();
    return instance;
  }

  private sra() {
    super("sra", "sra", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    // Five bits allow 32 distinct shift amounts, and sa is passed without an ArgumentMode.
    addArgument(new MetaArgument("sa", Type.CARD(5)));

    // The nested instance is created here on first use.
    addShortcut("#root", instruction_sra.get());
  }

  private static final class instruction_sra extends MetaOperation {
    private static instruction_sra instance = null;

    public static instruction_sra get() {
      if (null == instance)
        instance = new instruction_sra();
      return instance;
    }

    private instruction_sra() {
      // Only the name "instruction" and the first flag differ from the outer call.
      super("sra", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}
