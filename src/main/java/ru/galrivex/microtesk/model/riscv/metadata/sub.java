/*
 * Builds the sub operation metadata once, on first get, with an output rd and inputs rs1 and rs2
 * typed by X.get(). A private nested record repeating those arguments is registered under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sub extends MetaOperation {
  private static sub instance = null;

  public static sub get() {
    if (null == instance)
      instance = new sub();
    return instance;
  }

  private sub() {
    super("sub", "sub", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // The shortcut is added after the arguments, and the nested get call here builds
    // instruction_sub if it does not exist yet.
    addShortcut("#root", instruction_sub.get());
  }

  private static final class instruction_sub extends MetaOperation {
    private static instruction_sub instance = null;

    public static instruction_sub get() {
      if (null == instance)
        instance = new instruction_sub();
      return instance;
    }

    private instruction_sub() {
      // Its first flag is true where the outer record's is false.
      super("sub", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }
}
