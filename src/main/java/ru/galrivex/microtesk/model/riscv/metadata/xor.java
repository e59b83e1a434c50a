/*
 * Registers xor as operation metadata with a destination rd in mode OUT and sources rs1 and rs2 in
 * mode IN, all typed by X.get(). A nested "instruction" singleton with the same three arguments is
 * created inside the outer constructor and attached under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class xor extends MetaOperation {
  private static xor instance = null;

  public static xor get() {
    if (null == instance)
      instance = new xor();
    return instance;
  }

  private xor() {
    super("xor", "xor", false, false, false, false, false, false, 0);
    // xor and xori are the only files here whose arguments carry IN and OUT modes instead of NA.
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_xor.get());
  }

  private static final class instruction_xor extends MetaOperation {
    private static instruction_xor instance = null;

    public static instruction_xor get() {
      if (null == instance)
        instance = new instruction_xor();
      return instance;
    }

    private instruction_xor() {
      super("xor", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }

}
