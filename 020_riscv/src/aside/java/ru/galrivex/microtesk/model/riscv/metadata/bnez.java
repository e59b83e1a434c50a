/*
 * Describes the bnez operation as metadata through two lazily built singletons: the public outer
 * operation and a private nested one registered under the "#root" shortcut. Both declare rs with
 * ArgumentMode.IN and then offset as a Type.CARD(12) value. The outer operation passes its own
 * name twice and false as the third flag; the nested one passes "instruction" and true.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bnez extends MetaOperation {
  private static bnez instance = null;

  public static bnez get() {
    if (null == instance)
      instance = new bnez();

    return instance;
  }

  private bnez() {
    super("bnez", "bnez", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Type.CARD(12)));
    // Calling instruction_bnez.get() here means the nested singleton exists before the outer
    // constructor returns.
    addShortcut("#root", instruction_bnez.get());
  }

  private static final class instruction_bnez extends MetaOperation {
    private static instruction_bnez instance = null;

    public static instruction_bnez get() {
      if (null == instance)
        instance = new instruction_bnez();

      return instance;
    }

    private instruction_bnez() {
      super("bnez", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Type.CARD(12)));
    }
  }
}
