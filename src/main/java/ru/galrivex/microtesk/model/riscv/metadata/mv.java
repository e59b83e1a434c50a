/*
 * Builds the mv operation metadata once, on first get, with two X.get() arguments: rd as output
 * and rs as input. A nested record with the same two arguments is linked under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mv extends MetaOperation {
  private static mv instance = null;

  public static mv get() {
    if (null == instance)
      instance = new mv();
    return instance;
  }

  private mv() {
    super("mv", "mv", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    // The nested singleton is created here, during mv's own construction, if it does not exist
    // yet.
    addShortcut("#root", instruction_mv.get());
  }

  private static final class instruction_mv extends MetaOperation {
    private static instruction_mv instance = null;

    public static instruction_mv get() {
      if (null == instance)
        instance = new instruction_mv();
      return instance;
    }

    private instruction_mv() {
      super("mv", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    }

  }
}
