/*
 * Builds the lw operation metadata once, on the first get call, with three arguments: rd as output
 * and rs1 as input, both typed by X.get(), and imm of Type.CARD(12). A private nested record
 * repeating these arguments is registered under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lw extends MetaOperation {
  private static lw instance = null;

  public static lw get() {
    if (null == instance)
      instance = new lw();
    return instance;
  }

  private lw() {
    // The fifth flag is true and the last value is 64, matching the nested constructor's call.
    super("lw", "lw", false, false, false, false, true, false, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // imm goes through the two-argument MetaArgument constructor, so no ArgumentMode is given for
    // it.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_lw.get());
  }

  private static final class instruction_lw extends MetaOperation {
    private static instruction_lw instance = null;

    public static instruction_lw get() {
      if (null == instance)
        instance = new instruction_lw();
      return instance;
    }

    private instruction_lw() {
      super("lw", "instruction", true, false, false, false, true, false, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

  }
}
