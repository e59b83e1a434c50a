/*
 * Metadata singleton for cmp_sh_reg. The outer object declares inputs rn and rm of type REG, plus
 * shift and imm6 fields. When it is built, it registers under "#root" a nested "instruction"
 * singleton with the same four arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmp_sh_reg extends MetaOperation
{
  /**
   * Builds the instance on the first call and returns that same object on every later call.
   */
  public static cmp_sh_reg get()
  {
    if (null == instance)
      instance = new cmp_sh_reg();
    return instance;
  }

  private static cmp_sh_reg instance = null;

  private static final class instruction_cmp_sh_reg extends MetaOperation
  {
    public static instruction_cmp_sh_reg get()
    {
      if (null == instance)
        instance = new instruction_cmp_sh_reg();
      return instance;
    }

    private static instruction_cmp_sh_reg instance = null;

    private instruction_cmp_sh_reg()
    {
      // Only the type name "instruction" and the first flag differ from the outer super call: the
      // flag is true here and false there.
      super("cmp_sh_reg", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("shift", Type.CARD(2)));
      addArgument(new MetaArgument("imm6", Type.CARD(6)));
    }
  }

  private cmp_sh_reg()
  {
    super("cmp_sh_reg", "cmp_sh_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("shift", Type.CARD(2)));
    addArgument(new MetaArgument("imm6", Type.CARD(6)));
    addShortcut("#root", instruction_cmp_sh_reg.get());
  }
}
