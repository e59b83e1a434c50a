/*
 * Describes srlw as metadata with one output register rd and two input registers rs1 and rs2, all
 * typed by X.get(). A nested singleton with a matching layout is registered under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class srlw extends MetaOperation {
  private static srlw instance = null;

  public static srlw get() {
    if (null == instance)
      instance = new srlw();
    return instance;
  }

  private srlw() {
    super("srlw", "srlw", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // Calling instruction_srlw.get() here means the nested instance is constructed during the
    // first srlw.get() and then shared afterwards.
    addShortcut("#root", instruction_srlw.get());
  }

  private final static class instruction_srlw extends MetaOperation {
    private static instruction_srlw instance = null;

    public static instruction_srlw get() {
      if (null == instance)
        instance = new instruction_srlw();
      return instance;
    }

    private instruction_srlw() {
      // The flags and the trailing 0 match the outer call, except the first flag, which is true
      // here.
      super("srlw", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
