/*
 * Metadata for sltiu. A lazily built singleton registers rd as the output, rs1 as an input and an
 * imm operand. Its "#root" shortcut goes to a private nested singleton with the same arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sltiu extends MetaOperation
{
  private static sltiu instance = null;

  /**
   * The object is constructed on the first call, and later calls return the cached object.
   */
  public static sltiu get()
  {
    if (null == instance)
      instance = new sltiu();
    return instance;
  }

  private sltiu()
  {
    // Apart from the name, these values and the arguments below are identical to slti's.
    super("sltiu", "sltiu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // As in slti, the operand is Type.CARD(12) and has no mode.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_sltiu.get());
  }

  private static final class instruction_sltiu extends MetaOperation
  {
    private static instruction_sltiu instance = null;

    public static instruction_sltiu get()
    {
      if (null == instance)
        instance = new instruction_sltiu();
      return instance;
    }

    private instruction_sltiu()
    {
      // Editing an argument here requires the same edit in the outer constructor, so that both
      // descriptions stay identical.
      super("sltiu", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
