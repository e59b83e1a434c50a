/*
 * Metadata for the sh operation, with the same shape as sb and sd. A lazily built singleton
 * registers the inputs rs2 and rs1 and an imm operand. Its "#root" shortcut points to a private
 * nested singleton that declares the same arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sh extends MetaOperation
{
  private static sh instance = null;

  /**
   * The object is created on the first call only. Each later call gets the same object back.
   */
  public static sh get()
  {
    if (null == instance)
      instance = new sh();
    return instance;
  }

  private sh()
  {
    super("sh", "sh", false, false, false, false, true, true, 128);
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // Like sb and sd, the operand uses Type.CARD(12) and no ArgumentMode.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_sh.get());
  }

  private static final class instruction_sh extends MetaOperation
  {
    private static instruction_sh instance = null;

    public static instruction_sh get()
    {
      if (null == instance)
        instance = new instruction_sh();
      return instance;
    }

    private instruction_sh()
    {
      // The first boolean is true in the nested description and false in the outer one. The other
      // values are equal.
      super("sh", "instruction", true, false, false, false, true, true, 128);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
