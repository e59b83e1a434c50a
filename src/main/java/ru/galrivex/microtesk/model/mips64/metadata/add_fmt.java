/*
 * Describes the add_fmt operation as metadata. It has a format argument with mode NA, one output
 * fd and two inputs fs and ft. The outer singleton's constructor fetches the nested "instruction"
 * singleton and registers it under "#root", so the nested object always exists before the outer
 * constructor returns.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class add_fmt extends MetaOperation
{
  private static add_fmt instance = null;
  public static add_fmt get()
  {
    if(null == instance)
      instance = new add_fmt();

    return instance;
  }

  private add_fmt()
  {
    super("add_fmt", "add_fmt", false, false, false, false, false, false, 0);

    // These four calls fix the argument order. fs and ft share the FR type and the IN mode and
    // differ only by name.
    addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_add_fmt.get());
  }

  private static final class instruction_add_fmt extends MetaOperation
  {
    private static instruction_add_fmt instance = null;
    public static instruction_add_fmt get()
    {
      if(null == instance)
        instance = new instruction_add_fmt();

      return instance;
    }

    private instruction_add_fmt()
    {
      // This list repeats the outer argument list in the same order. Unlike the outer object, it
      // is built with kind "instruction" and its first three flags set to true.
      super("add_fmt", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));

    }

  }

}
