/*
 * Holds the metadata for the vsw operation as a lazily created singleton. It takes two input
 * arguments, vector register vs3 and register rs1, and exposes a nested instruction-level
 * description through its root shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsw extends MetaOperation {
  private static vsw instance = null;

  public static vsw get() {
    if (null == instance)
      instance = new vsw();
    return instance;
  }

  private vsw() {
    // Unlike vsetvli, the last two flags are true and the final argument is 128; the nested
    // instruction_vsw passes the same values.
    super("vsw", "vsw", false, false, false, false, true, true, 128);
    addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_vsw.get());
  }

  private static final class instruction_vsw extends MetaOperation {
    private static instruction_vsw instance = null;

    public static instruction_vsw get() {
      if (null == instance)
        instance = new instruction_vsw();
      return instance;
    }

    private instruction_vsw() {
      super("vsw", "instruction", true, false, false, false, true, true, 128);
      addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }
  }

}
