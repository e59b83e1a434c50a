/*
 * Declares vmpop metadata with rd from X.get() and vs1 from VR.get(). A nested instruction
 * operation with the same two arguments is stored as the "#root" shortcut. Each level is a lazily
 * built shared object, and the outer constructor is what first requests the nested one.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vmpop extends MetaOperation {
  private static vmpop instance = null;

  public static vmpop get() {
    if (null == instance)
      instance = new vmpop();
    return instance;
  }

  private vmpop() {
    super("vmpop", "vmpop", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vmpop.get());
  }

  private static final class instruction_vmpop extends MetaOperation {
    /**
     * Starts as null; the first call to the nested get(), made from the vmpop constructor, fills
     * it.
     */
    private static instruction_vmpop instance = null;

    public static instruction_vmpop get() {
      if (null == instance)
        instance = new instruction_vmpop();
      return instance;
    }

    private instruction_vmpop() {
      super("vmpop", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    }
  }
}
