/*
 * Metadata for the sd operation, with the same shape as sb. A lazily built singleton registers the
 * inputs rs2 and rs1 and an imm operand. Its "#root" shortcut points to a private nested singleton
 * named "instruction" that holds a copy of that argument list.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sd extends MetaOperation
{
  private static sd instance = null;

  /**
   * The first call constructs the object, and later calls return the same reference.
   */
  public static sd get()
  {
    if (null == instance)
      instance = new sd();
    return instance;
  }

  private sd()
  {
    super("sd", "sd", false, false, false, false, true, true, 128);
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // The imm operand carries a Type.CARD(12) data type and no mode. The register arguments
    // instead use the two-argument form with an ArgumentMode.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_sd.get());
  }

  private static final class instruction_sd extends MetaOperation
  {
    private static instruction_sd instance = null;

    public static instruction_sd get()
    {
      if (null == instance)
        instance = new instruction_sd();
      return instance;
    }

    private instruction_sd()
    {
      // The first boolean is true here and false in the outer constructor. The remaining values
      // match.
      super("sd", "instruction", true, false, false, false, true, true, 128);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
