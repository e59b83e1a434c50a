/*
 * Defines the operation named vsgnjn with output vd and inputs vs1 and vs2 of type VR. Its "#root"
 * shortcut points at a nested operation with identical arguments. Each class keeps one instance,
 * built the first time get() is called.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsgnjn extends MetaOperation {
  private static vsgnjn instance = null;

  /**
   * The null test makes the constructor run once; later calls get the cached instance.
   */
  public static vsgnjn get() {
    if (null == instance)
      instance = new vsgnjn();
    return instance;
  }

  private vsgnjn() {
    super("vsgnjn", "vsgnjn", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    // Fetching the nested instance here creates it during the first outer construction if nothing
    // has asked for it before.
    addShortcut("#root", instruction_vsgnjn.get());
  }

  private static final class instruction_vsgnjn extends MetaOperation {
    private static instruction_vsgnjn instance = null;

    public static instruction_vsgnjn get() {
      if (null == instance)
        instance = new instruction_vsgnjn();
      return instance;
    }

    private instruction_vsgnjn() {
      super("vsgnjn", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    }

  }
}
