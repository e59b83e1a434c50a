/*
 * Metadata for sc_d, a lazily built singleton. It registers rd as an output and rs2 and rs1 as
 * inputs, then points its "#root" shortcut at a private nested singleton that declares the same
 * three arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sc_d extends MetaOperation
{
  private static sc_d instance = null;

  public static sc_d get()
  {
    if (null == instance)
      instance = new sc_d();
    return instance;
  }

  private sc_d()
  {
    // Unlike the sb, sd and sh constructors, this one passes true as the fourth boolean and adds
    // no imm operand.
    super("sc_d", "sc_d", false, false, false, true, true, true, 128);
    // rd is registered first and is the only OUT argument. rs2 and rs1 follow as inputs.
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_sc_d.get());
  }

  private static final class instruction_sc_d extends MetaOperation
  {
    private static instruction_sc_d instance = null;

    public static instruction_sc_d get()
    {
      if (null == instance)
        instance = new instruction_sc_d();
      return instance;
    }

    private instruction_sc_d()
    {
      // The values match the outer call except the second string, "instruction", and the first
      // boolean, which is true.
      super("sc_d", "instruction", true, false, false, true, true, true, 128);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }
  }
}
