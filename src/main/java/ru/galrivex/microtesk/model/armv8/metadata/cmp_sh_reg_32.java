/*
 * Same layout as cmp_sh_reg, but rn and rm are typed REG_32. A public singleton describes the
 * operation, and a private nested "instruction" singleton with an identical argument list is
 * created through addShortcut when the outer one is built.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmp_sh_reg_32 extends MetaOperation
{
  public static cmp_sh_reg_32 get()
  {
    if (null == instance)
      instance = new cmp_sh_reg_32();
    return instance;
  }

  private static cmp_sh_reg_32 instance = null;

  private static final class instruction_cmp_sh_reg_32 extends MetaOperation
  {
    public static instruction_cmp_sh_reg_32 get()
    {
      if (null == instance)
        instance = new instruction_cmp_sh_reg_32();
      return instance;
    }

    private static instruction_cmp_sh_reg_32 instance = null;

    private instruction_cmp_sh_reg_32()
    {
      super("cmp_sh_reg_32", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
      // shift and imm6 carry no ArgumentMode because they use the two-argument MetaArgument
      // constructor, unlike the register arguments.
      addArgument(new MetaArgument("shift", Type.CARD(2)));
      addArgument(new MetaArgument("imm6", Type.CARD(6)));
    }
  }

  private cmp_sh_reg_32()
  {
    super("cmp_sh_reg_32", "cmp_sh_reg_32", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("shift", Type.CARD(2)));
    addArgument(new MetaArgument("imm6", Type.CARD(6)));
    // Calling the nested get() here builds that singleton as a side effect of the first outer
    // get().
    addShortcut("#root", instruction_cmp_sh_reg_32.get());
  }
}
