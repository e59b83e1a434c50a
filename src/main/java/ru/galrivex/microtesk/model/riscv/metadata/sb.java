/*
 * Metadata for the sb operation. A lazily built singleton registers the inputs rs2 and rs1 and an
 * imm operand. It links its "#root" shortcut to a private nested singleton that declares the same
 * three arguments under the name "instruction".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sb extends MetaOperation
{
  private static sb instance = null;

  /**
   * The object is built on the first call, and every later call returns that cached object.
   */
  public static sb get()
  {
    if (null == instance)
      instance = new sb();
    return instance;
  }

  private sb()
  {
    super("sb", "sb", false, false, false, false, true, true, 128);
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // The operand is typed with Type.CARD(12) rather than a register type, and it is given no
    // ArgumentMode, unlike rs2 and rs1.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    // Calling instruction_sb.get() here creates the nested singleton while the outer one is being
    // built.
    addShortcut("#root", instruction_sb.get());
  }

  private static final class instruction_sb extends MetaOperation
  {
    private static instruction_sb instance = null;

    public static instruction_sb get()
    {
      if (null == instance)
        instance = new instruction_sb();
      return instance;
    }

    private instruction_sb()
    {
      // The flags match the outer constructor except the first boolean, which is true here. Keep
      // the argument list below in step with the outer one.
      super("sb", "instruction", true, false, false, false, true, true, 128);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
