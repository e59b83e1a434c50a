/*
 * Defines the operation named vsgnjx: vd is the output and vs1 and vs2 are the inputs, all of type
 * VR. A nested operation with the same argument list is registered as the "#root" shortcut. Both
 * are lazily created single instances.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsgnjx extends MetaOperation {
  private static vsgnjx instance = null;

  /**
   * Creates the instance only when it is still null, so every caller receives the same object.
   */
  public static vsgnjx get() {
    if (null == instance)
      instance = new vsgnjx();
    return instance;
  }

  private vsgnjx() {
    super("vsgnjx", "vsgnjx", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_vsgnjx.get());
  }

  private static final class instruction_vsgnjx extends MetaOperation {
    private static instruction_vsgnjx instance = null;

    public static instruction_vsgnjx get() {
      if (null == instance)
        instance = new instruction_vsgnjx();
      return instance;
    }

    private instruction_vsgnjx() {
      // Its third constructor argument is true, while the outer operation passes false in that
      // position.
      super("vsgnjx", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    }

  }
}
