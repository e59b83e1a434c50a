/*
 * Describes the operation "C_cond" with five arguments. cond_value comes from the FPU_COND_TYPE
 * group and op_fmt from FMT_FORMAT, both with ArgumentMode.NA; cc is Type.CARD(3); fs and ft are
 * FR registers with ArgumentMode.IN. Building it calls get() on those groups and modes, so they
 * are created first if needed, and it links a nested "instruction" description under the "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class C_cond extends MetaOperation
{
  private static C_cond instance = null;

  public static C_cond get()
  {
    if(null == instance)
      instance = new C_cond();

    return instance;
  }

  private C_cond()
  {
    super("C_cond" , "C_cond",
      false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("cond_value", FPU_COND_TYPE.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("cc", Type.CARD(3)));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));

    // The shortcut target is the nested singleton below, created here on first use; it repeats the
    // same five arguments with the same names, types and order.
    addShortcut("#root", instruction_C_cond.get());
  }

  /**
   * This private nested description is reached only through the shortcut. It differs from the
   * outer one in its second name, "instruction", and in having its first three flags set to true.
   */
  private static final class instruction_C_cond extends MetaOperation
  {
    private static instruction_C_cond instance = null;

    public static instruction_C_cond get()
  {
    if(null == instance)
      instance = new instruction_C_cond();

    return instance;
    }

    private instruction_C_cond()
    {
      super("C_cond" , "instruction",
        true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("cond_value", FPU_COND_TYPE.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("cc", Type.CARD(3)));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    }
  }
}
