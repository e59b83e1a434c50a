/*
 * Metadata for slliw, with the same layout as slli. A lazily built singleton registers rd as the
 * output, rs1 as an input and an imm operand. Its "#root" shortcut goes to a private nested
 * singleton with matching arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class slliw extends MetaOperation
{
  private static slliw instance = null;

  /**
   * The object is constructed on the first call, and each later call returns that same object.
   */
  public static slliw get()
  {
    if (null == instance)
      instance = new slliw();
    return instance;
  }

  private slliw()
  {
    super("slliw", "slliw", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // The width passed here is 5, one less than the 6 that slli passes to Type.CARD.
    addArgument(new MetaArgument("imm", Type.CARD(5)));
    addShortcut("#root", instruction_slliw.get());
  }

  private static final class instruction_slliw extends MetaOperation
  {
    private static instruction_slliw instance = null;

    public static instruction_slliw get()
    {
      if (null == instance)
        instance = new instruction_slliw();
      return instance;
    }

    private instruction_slliw()
    {
      // If the Type.CARD(5) operand below is changed, the outer constructor needs the same change.
      super("slliw", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(5)));
    }
  }
}
