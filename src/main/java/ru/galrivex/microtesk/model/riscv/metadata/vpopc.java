/*
 * Builds the vpopc operation metadata once, taking one output vd and one input vs1, both typed by
 * VR.get(). Its constructor builds a nested instruction record with the same two arguments and
 * links it under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vpopc extends MetaOperation {
  private static vpopc instance = null;

  public static vpopc get() {
    if (null == instance)
      instance = new vpopc();
    return instance;
  }

  private vpopc() {
    super("vpopc", "vpopc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_vpopc.get());
  }

  private static final class instruction_vpopc extends MetaOperation {
    private static instruction_vpopc instance = null;

    public static instruction_vpopc get() {
      if (null == instance)
        instance = new instruction_vpopc();
      return instance;
    }

    private instruction_vpopc() {
      // This call differs from the outer one only in the second name and the first flag.
      super("vpopc", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    }

  }
}
