/*
 * Records the sra operation's metadata: destination rd as OUT and sources rs1 and rs2 as IN, all
 * typed by X.get(). A nested singleton with the identical argument list is created through its own
 * get() and linked to the outer one under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sra extends MetaOperation {
  private static sra instance = null;

  public static sra get() {
    if (null == instance)
      instance = new sra();
    return instance;
  }

  /**
   * The second string repeats the mnemonic here; every boolean flag is false and the trailing
   * number is 0.
   */
  private sra() {
    super("sra", "sra", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_sra.get());
  }

  private final static class instruction_sra extends MetaOperation {
    private static instruction_sra instance = null;

    public static instruction_sra get() {
      if (null == instance)
        instance = new instruction_sra();
      return instance;
    }

    private instruction_sra() {
      super("sra", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
