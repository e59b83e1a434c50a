/*
 * Supplies vmsub metadata with four VR.get() arguments, vd, vs1, vs2 and vs3. A nested instruction
 * operation carrying the same list is reachable through the "#root" shortcut. A shared outer
 * object is built on the first get(), and its constructor obtains the nested singleton at the end.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vmsub extends MetaOperation {
  private static vmsub instance = null;

  public static vmsub get() {
    if (null == instance)
      instance = new vmsub();
    return instance;
  }

  private vmsub() {
    super("vmsub", "vmsub", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
    // The shortcut is added after all four arguments, and calling the nested get() here creates
    // that object if it does not yet exist.
    addShortcut("#root", instruction_vmsub.get());
  }

  private static final class instruction_vmsub extends MetaOperation {
    private static instruction_vmsub instance = null;

    public static instruction_vmsub get() {
      if (null == instance)
        instance = new instruction_vmsub();
      return instance;
    }

    private instruction_vmsub() {
      super("vmsub", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
    }
  }
}
