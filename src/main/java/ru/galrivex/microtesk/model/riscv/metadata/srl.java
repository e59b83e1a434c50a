/*
 * Records srl metadata: rd as OUT and rs1 and rs2 as IN, each typed by X.get(). A nested singleton
 * holding the same list is attached under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class srl extends MetaOperation {
  private static srl instance = null;

  /**
   * On the first call this builds the object, which in turn builds the nested instance; later
   * calls return the cached one.
   */
  public static srl get() {
    if (null == instance)
      instance = new srl();
    return instance;
  }

  private srl() {
    super("srl", "srl", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_srl.get());
  }

  private final static class instruction_srl extends MetaOperation {
    private static instruction_srl instance = null;

    public static instruction_srl get() {
      if (null == instance)
        instance = new instruction_srl();
      return instance;
    }

    /**
     * Only the second name "instruction" and the first flag differ from the outer constructor's
     * call.
     */
    private instruction_srl() {
      super("srl", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
