/*
 * Describes the bgeu operation as metadata: rs1 and rs2 with ArgumentMode.IN, and imm as a
 * Type.CARD(12) value. The public outer singleton declares these arguments and registers a private
 * nested singleton under "#root". That nested singleton repeats them and passes "instruction" with
 * a true third flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bgeu extends MetaOperation {
  private static bgeu instance = null;

  public static bgeu get() {
    if (null == instance)
      instance = new bgeu();

    return instance;
  }

  private bgeu() {
    super("bgeu", "bgeu", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    // The shortcut points at the one shared nested instance, so every bgeu.get() result refers to
    // the same nested object.
    addShortcut("#root", instruction_bgeu.get());
  }

  private static final class instruction_bgeu extends MetaOperation {
    private static instruction_bgeu instance = null;

    public static instruction_bgeu get() {
      if (null == instance)
        instance = new instruction_bgeu();

      return instance;
    }

    private instruction_bgeu() {
      super("bgeu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
