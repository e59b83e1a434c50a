/*
 * Builds the ori operation metadata once, on first get, with rd as output, rs1 as input, and an
 * imm argument of Type.CARD(12). A nested record with the same arguments is linked under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ori extends MetaOperation {
  private static ori instance = null;

  public static ori get() {
    if (null == instance)
      instance = new ori();
    return instance;
  }

  private ori() {
    // All flags are false and the last value is 0, unlike lw, which passes a true fifth flag and
    // 64.
    super("ori", "ori", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // imm is created with the two-argument MetaArgument constructor, so no ArgumentMode is given
    // for it, here or in the nested record.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_ori.get());
  }

  private static final class instruction_ori extends MetaOperation {
    private static instruction_ori instance = null;

    public static instruction_ori get() {
      if (null == instance)
        instance = new instruction_ori();
      return instance;
    }

    private instruction_ori() {
      super("ori", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

  }
}
