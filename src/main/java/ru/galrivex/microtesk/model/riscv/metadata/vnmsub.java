/*
 * Builds the vnmsub operation metadata once, with four arguments typed by VR.get(): vd as output
 * and vs1, vs2 and vs3 as inputs. A nested record with the same four arguments is linked under
 * "#root" during construction.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vnmsub extends MetaOperation {
  private static vnmsub instance = null;

  public static vnmsub get() {
    if (null == instance)
      instance = new vnmsub();
    return instance;
  }

  private vnmsub() {
    super("vnmsub", "vnmsub", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.IN));
    // Calling the nested get here means vnmsub.get() also creates instruction_vnmsub, which then
    // stays cached for later calls.
    addShortcut("#root", instruction_vnmsub.get());
  }

  private static final class instruction_vnmsub extends MetaOperation {
    private static instruction_vnmsub instance = null;

    public static instruction_vnmsub get() {
      if (null == instance)
        instance = new instruction_vnmsub();
      return instance;
    }

    private instruction_vnmsub() {
      // Only the second name and the first flag differ from the outer call; the four arguments
      // repeat the outer list in order.
      super("vnmsub", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.IN));
    }

  }
}
