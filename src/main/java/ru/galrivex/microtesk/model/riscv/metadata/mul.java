/*
 * Builds the mul operation metadata once, on the first get call, declaring rd as output and rs1
 * and rs2 as inputs, all typed by X.get(). A nested record registered under "#root" repeats that
 * argument list and differs only in its second name and its first flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mul extends MetaOperation {
  private static mul instance = null;

  public static mul get() {
    if (null == instance)
      instance = new mul();
    return instance;
  }

  private mul() {
    super("mul", "mul", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // The nested get runs inside this constructor, so creating mul also creates instruction_mul
    // before the shortcut is stored.
    addShortcut("#root", instruction_mul.get());
  }

  private static final class instruction_mul extends MetaOperation {
    private static instruction_mul instance = null;

    public static instruction_mul get() {
      if (null == instance)
        instance = new instruction_mul();
      return instance;
    }

    private instruction_mul() {
      super("mul", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }
}
