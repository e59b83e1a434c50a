/*
 * Metadata singleton for eon_bitwise. It has an output register rd and input registers rn and rm,
 * all of type REG, plus shift and imm6 fields without a mode. The outer constructor writes out the
 * same argument list as the nested "instruction" singleton and links to it through the "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class eon_bitwise extends MetaOperation
{
  public static eon_bitwise get()
  {
    if (null == instance)
      instance = new eon_bitwise();
    return instance;
  }

  private static eon_bitwise instance = null;

  private static final class instruction_eon_bitwise extends MetaOperation
  {
    public static instruction_eon_bitwise get()
    {
      if (null == instance)
        instance = new instruction_eon_bitwise();
      return instance;
    }

    private static instruction_eon_bitwise instance = null;

    private instruction_eon_bitwise()
    {
      super("eon_bitwise", "instruction", true, false, false, false, false, false, 0);
      // rd is the only argument marked OUT while rn and rm are IN; this output register is what
      // separates this list from cmp_sh_reg's.
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("shift", Type.CARD(2)));
      addArgument(new MetaArgument("imm6", Type.CARD(6)));
    }
  }

  private eon_bitwise()
  {
    super("eon_bitwise", "eon_bitwise", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("shift", Type.CARD(2)));
    addArgument(new MetaArgument("imm6", Type.CARD(6)));
    // Registered last, after all five arguments have been added to the outer object.
    addShortcut("#root", instruction_eon_bitwise.get());
  }
}
