/*
 * Holds vrem operation metadata as a singleton built on the first get call, writing vd and reading
 * vs1 and vs2, all typed by VR.get(). A nested record carrying the same arguments is attached
 * under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vrem extends MetaOperation {
  private static vrem instance = null;

  public static vrem get() {
    if (null == instance)
      instance = new vrem();
    return instance;
  }

  private vrem() {
    super("vrem", "vrem", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    // Since the nested get is called here, building vrem also builds instruction_vrem before the
    // shortcut is stored.
    addShortcut("#root", instruction_vrem.get());
  }

  private static final class instruction_vrem extends MetaOperation {
    private static instruction_vrem instance = null;

    public static instruction_vrem get() {
      if (null == instance)
        instance = new instruction_vrem();
      return instance;
    }

    private instruction_vrem() {
      // The outer call's remaining flags and final 0 are repeated here unchanged.
      super("vrem", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    }

  }
}
