/*
 * Metadata for slt. A lazily built singleton registers rd as the output and rs1 and rs2 as inputs.
 * Its "#root" shortcut leads to a private nested singleton that declares the same three arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class slt extends MetaOperation
{
  private static slt instance = null;

  /**
   * The object is built on the first call, and every later call returns the same reference.
   */
  public static slt get()
  {
    if (null == instance)
      instance = new slt();
    return instance;
  }

  private slt()
  {
    // These flags and the trailing 0 match the other register-to-register entries, sll and sllw.
    super("slt", "slt", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // The nested instance comes into existence here, during the first construction of slt.
    addShortcut("#root", instruction_slt.get());
  }

  private static final class instruction_slt extends MetaOperation
  {
    private static instruction_slt instance = null;

    public static instruction_slt get()
    {
      if (null == instance)
        instance = new instruction_slt();
      return instance;
    }

    private instruction_slt()
    {
      // Keep rd, rs1 and rs2 in the same order and modes as in the outer constructor.
      super("slt", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
