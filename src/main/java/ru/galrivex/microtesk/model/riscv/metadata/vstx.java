/*
 * Provides metadata for vstx, whose arguments are rs1 typed by X.get(), vs2 and vs3 typed by
 * VR.get(), and an immediate imm of Type.CARD(5). It differs from vsts only in the second
 * argument, which is vs2 of VR.get() instead of rs2 of X.get(). The nested singleton under "#root"
 * repeats the same list.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vstx extends MetaOperation {
  private static vstx instance = null;

  public static vstx get() {
    // A null instance means nothing has been built yet, so the constructor runs only on that first
    // call.
    if (null == instance)
      instance = new vstx();
    return instance;
  }

  private vstx() {
    super("vstx", "vstx", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("imm", Type.CARD(5)));
    addShortcut("#root", instruction_vstx.get());
  }

  private static final class instruction_vstx extends MetaOperation {
    private static instruction_vstx instance = null;

    public static instruction_vstx get() {
      if (null == instance)
        instance = new instruction_vstx();
      return instance;
    }

    private instruction_vstx() {
      super("vstx", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("imm", Type.CARD(5)));
    }

  }

}
