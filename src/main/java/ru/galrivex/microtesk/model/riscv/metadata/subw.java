/*
 * Records subw metadata: rd is written and rs1 and rs2 are read, all through X.get(). The argument
 * list is repeated in a nested singleton that the outer one registers under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subw extends MetaOperation {
  private static subw instance = null;

  /**
   * Returns one shared instance, building it and the nested instance on first use.
   */
  public static subw get() {
    if (null == instance)
      instance = new subw();
    return instance;
  }

  private subw() {
    super("subw", "subw", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_subw.get());
  }

  private final static class instruction_subw extends MetaOperation {
    private static instruction_subw instance = null;

    public static instruction_subw get() {
      if (null == instance)
        instance = new instruction_subw();
      return instance;
    }

    /**
     * Same arguments as the outer constructor; the second name is "instruction" and the first flag
     * is true instead of false.
     */
    private instruction_subw() {
      super("subw", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
