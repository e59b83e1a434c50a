/*
 * Describes xori metadata: rd typed by X.get() in mode OUT, rs1 typed by X.get() in mode IN, and
 * an immediate imm of Type.CARD(12). As in the other entries, get() caches one outer object. Its
 * "#root" shortcut is a nested "instruction" singleton carrying the same three arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class xori extends MetaOperation {
  private static xori instance = null;

  public static xori get() {
    if (null == instance)
      instance = new xori();
    return instance;
  }

  private xori() {
    super("xori", "xori", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // Type.CARD(12) is the widest immediate in these files, compared with 8 for vsri and vxori and
    // 5 for vst, vsts and vstx.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_xori.get());
  }

  private static final class instruction_xori extends MetaOperation {
    private static instruction_xori instance = null;

    public static instruction_xori get() {
      if (null == instance)
        instance = new instruction_xori();
      return instance;
    }

    private instruction_xori() {
      super("xori", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

  }

}
