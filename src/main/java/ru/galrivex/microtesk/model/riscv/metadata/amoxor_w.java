/*
 * Describes the amoxor_w operation as metadata with the same layout as amoxor_d. A lazily built
 * outer singleton declares rd as an X.get() output, followed by rs2 and rs1 as inputs. It links a
 * private nested singleton with the same arguments under "#root". The fourth to sixth flags are
 * true and the integer is 64 in both constructors.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amoxor_w extends MetaOperation {
  private static amoxor_w instance = null;

  public static amoxor_w get() {
    if (null == instance)
      instance = new amoxor_w();

    return instance;
  }

  private amoxor_w() {
    super("amoxor_w", "amoxor_w", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // The shortcut is added last, after all three arguments, and targets the shared nested
    // instance returned by its get().
    addShortcut("#root", instruction_amoxor_w.get());
  }

  private static final class instruction_amoxor_w extends MetaOperation {
    private static instruction_amoxor_w instance = null;

    public static instruction_amoxor_w get() {
      if (null == instance)
        instance = new instruction_amoxor_w();

      return instance;
    }

    private instruction_amoxor_w() {
      super("amoxor_w", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }
  }
}
