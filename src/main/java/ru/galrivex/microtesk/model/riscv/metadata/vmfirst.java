/*
 * Gives vmfirst metadata two arguments, rd typed by X.get() and vs1 typed by VR.get(), plus a
 * "#root" shortcut to a nested instruction operation with the same pair. Both objects are made
 * once, on the first outer get(), and reused afterwards.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vmfirst extends MetaOperation {
  private static vmfirst instance = null;

  public static vmfirst get() {
    if (null == instance)
      instance = new vmfirst();
    return instance;
  }

  private vmfirst() {
    super("vmfirst", "vmfirst", false, false, false, false, false, false, 0);

    // The X.get() argument comes first here, and there is no third operand.
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vmfirst.get());
  }

  private static final class instruction_vmfirst extends MetaOperation {
    private static instruction_vmfirst instance = null;

    public static instruction_vmfirst get() {
      if (null == instance)
        instance = new instruction_vmfirst();
      return instance;
    }

    private instruction_vmfirst() {
      super("vmfirst", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    }
  }
}
