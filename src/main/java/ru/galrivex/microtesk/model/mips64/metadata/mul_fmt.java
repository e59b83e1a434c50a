/*
 * Describes mul_fmt as a lazy outer singleton plus a nested singleton registered under "#root".
 * Both declare the same four arguments in the same order: op_fmt typed by FMT_FORMAT.get() with
 * ArgumentMode.NA, then fd as output and fs and ft as inputs, all typed by FR.get(). The nested
 * entry uses "instruction" as its second name and sets the first three flags to true. A change to
 * one argument list has to be mirrored in the other.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mul_fmt extends MetaOperation
{
  private static mul_fmt instance = null;

  public static mul_fmt get()
  {
    if (null == instance)
      instance = new mul_fmt();

    return instance;
  }

  private mul_fmt()
  {
    super("mul_fmt", "mul_fmt", false, false, false, false, false, false,
        0);
    // op_fmt comes first and has mode NA, which sets it apart from the register arguments.
    addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    // The outer constructor obtains the nested singleton here, creating it on the first call.
    addShortcut("#root", instruction_mul_fmt.get());
  }

  private static final class instruction_mul_fmt extends MetaOperation
  {
    private static instruction_mul_fmt instance = null;

    public static instruction_mul_fmt get()
    {
      if (null == instance)
        instance = new instruction_mul_fmt();

      return instance;
    }

    private instruction_mul_fmt()
    {
      super("mul_fmt", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    }
  }
}
