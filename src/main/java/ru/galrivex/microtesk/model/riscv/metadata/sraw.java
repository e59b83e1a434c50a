/*
 * Describes sraw as metadata with three register arguments: rd is written and rs1 and rs2 are
 * read, all typed by X.get(). Both the outer and the nested class are lazily built singletons.
 * Constructing the outer one calls the nested get(), so both exist after the first sraw.get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sraw extends MetaOperation {
  private static sraw instance = null;

  public static sraw get() {
    if (null == instance)
      instance = new sraw();
    return instance;
  }

  private sraw() {
    super("sraw", "sraw", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_sraw.get());
  }

  /**
   * Private, so code outside sraw cannot name this class or call its get() directly.
   */
  private final static class instruction_sraw extends MetaOperation {
    private static instruction_sraw instance = null;

    public static instruction_sraw get() {
      if (null == instance)
        instance = new instruction_sraw();
      return instance;
    }

    private instruction_sraw() {
      super("sraw", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
