/*
 * Registers metadata for "extr_32", built like extr but with REG_32 in place of REG for rd, rn and
 * rm. An outer MetaOperation and a nested "instruction" one share the four arguments and are
 * linked by the "#root" shortcut. Both are singletons created on the first call to get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class extr_32 extends MetaOperation {
  private static extr_32 instance = null;

  public static extr_32 get() {
    if (null == instance)
      instance = new extr_32();
    return instance;
  }

  private extr_32() {
    super("extr_32", "extr_32", false, false,
        false, false, false, false, 0);
    // Unlike extr, rd is registered with mode NA rather than OUT, and the nested class makes the
    // same choice.
    addArgument(new MetaArgument("rd",
        REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn",
        REG_32.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rm",
        REG_32.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("lsb", Type.CARD(6)));
    // Calling instruction_extr_32.get() here constructs the nested singleton the first time this
    // constructor runs.
    addShortcut("#root", instruction_extr_32.get());
  }

  private static final class instruction_extr_32 extends MetaOperation {
    private static instruction_extr_32 instance = null;

    public static instruction_extr_32 get() {
      if (null == instance)
        instance = new instruction_extr_32();
      return instance;
    }

    private instruction_extr_32() {
      super("extr_32", "instruction", true, false,
          false, false, false, false, 0);
      addArgument(new MetaArgument("rd",
          REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn",
          REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm",
          REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("lsb", Type.CARD(6)));
    }
  }
}
