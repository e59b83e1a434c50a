/*
 * Metadata for slti. A lazily built singleton registers rd as the output, rs1 as an input and an
 * imm operand. Its "#root" shortcut points to a private nested singleton that repeats the argument
 * list.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class slti extends MetaOperation
{
  private static slti instance = null;

  /**
   * The first call creates the instance, and each later call returns that instance.
   */
  public static slti get()
  {
    if (null == instance)
      instance = new slti();
    return instance;
  }

  private slti()
  {
    super("slti", "slti", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // This immediate uses Type.CARD(12), the same as the store entries sb, sd and sh, and it is
    // given no ArgumentMode.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_slti.get());
  }

  private static final class instruction_slti extends MetaOperation
  {
    private static instruction_slti instance = null;

    public static instruction_slti get()
    {
      if (null == instance)
        instance = new instruction_slti();
      return instance;
    }

    private instruction_slti()
    {
      // The values match the outer call except the "instruction" string and the first boolean,
      // which is true.
      super("slti", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
