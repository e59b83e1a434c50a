/*
 * Defines the operation named vseq with output vd and inputs vs1 and vs2, all of type VR. It links
 * a nested operation with the same name and arguments under the "#root" shortcut. Each is a lazily
 * built single instance reached through get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vseq extends MetaOperation {
  private static vseq instance = null;

  /**
   * Builds the instance on the first call and then returns that same object every time, so all
   * callers share one argument list.
   */
  public static vseq get() {
    if (null == instance)
      instance = new vseq();
    return instance;
  }

  private vseq() {
    super("vseq", "vseq", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    // The nested get() runs here, so the nested instance exists no later than the first outer one.
    addShortcut("#root", instruction_vseq.get());
  }

  private static final class instruction_vseq extends MetaOperation {
    private static instruction_vseq instance = null;

    public static instruction_vseq get() {
      if (null == instance)
        instance = new instruction_vseq();
      return instance;
    }

    private instruction_vseq() {
      super("vseq", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    }

  }
}
