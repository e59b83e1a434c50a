/*
 * Describes the operation "C_cond2", which has the same arguments as C_cond except that it has no
 * cc. Its arguments are cond_value from FPU_COND_TYPE and op_fmt from FMT_FORMAT, both with
 * ArgumentMode.NA, plus the FR inputs fs and ft. Its constructor creates those members through
 * get() if needed and registers a nested "instruction" description as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class C_cond2 extends MetaOperation
{
  private static C_cond2 instance = null;

  public static C_cond2 get()
  {
    if(null == instance)
      instance = new C_cond2();

    return instance;
  }

  private C_cond2()
  {
    super("C_cond2" , "C_cond2",
      false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("cond_value", FPU_COND_TYPE.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));

    // The shortcut object lists the same four arguments in the same order, so the two argument
    // lists stay parallel.
    addShortcut("#root", instruction_C_cond2.get());
  }

  /**
   * This private nested singleton is used only as the shortcut target. Unlike the outer
   * description, it is named "instruction" and sets its first three flags to true.
   */
  private static final class instruction_C_cond2 extends MetaOperation
  {
    private static instruction_C_cond2 instance = null;

    public static instruction_C_cond2 get()
  {
    if(null == instance)
      instance = new instruction_C_cond2();

    return instance;
    }

    private instruction_C_cond2()
    {
      super("C_cond2" , "instruction",
        true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("cond_value", FPU_COND_TYPE.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    }
  }
}
