/*
 * Metadata for slli. A lazily built singleton registers rd as the output, rs1 as an input and an
 * imm operand. Its "#root" shortcut points to a private nested singleton that repeats those
 * arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class slli extends MetaOperation
{
  private static slli instance = null;

  /**
   * The instance is built on the first call, and that cached instance is returned after that.
   */
  public static slli get()
  {
    if (null == instance)
      instance = new slli();
    return instance;
  }

  private slli()
  {
    super("slli", "slli", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // The operand is declared with Type.CARD(6). slliw uses CARD(5) and slti uses CARD(12)
    // instead.
    addArgument(new MetaArgument("imm", Type.CARD(6)));
    addShortcut("#root", instruction_slli.get());
  }

  private static final class instruction_slli extends MetaOperation
  {
    private static instruction_slli instance = null;

    public static instruction_slli get()
    {
      if (null == instance)
        instance = new instruction_slli();
      return instance;
    }

    private instruction_slli()
    {
      // The first boolean is true and the second string is "instruction". Otherwise the values
      // equal the outer call, and the arguments must stay identical to it.
      super("slli", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(6)));
    }
  }
}
