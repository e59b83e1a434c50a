/*
 * Describes the abs_fmt operation as metadata. An outer object lists its arguments and maps the
 * "#root" shortcut to a nested "instruction" object that repeats them. Both objects are lazy
 * singletons, and building the outer one builds the nested one through its get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class abs_fmt extends MetaOperation
{
  private static abs_fmt instance = null;
  public static abs_fmt get()
  {
    if(null == instance)
      instance = new abs_fmt();

    return instance;
  }

  private abs_fmt()
  {
    super("abs_fmt", "abs_fmt", false, false, false, false, false, false, 0);

    // Argument order is set by the order of these calls. op_fmt is typed by FMT_FORMAT with mode
    // NA, and fd is the only OUT argument.
    addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_abs_fmt.get());
  }

  private static final class instruction_abs_fmt extends MetaOperation
  {
    private static instruction_abs_fmt instance = null;
    public static instruction_abs_fmt get()
    {
      if(null == instance)
        instance = new instruction_abs_fmt();

      return instance;
    }

    private instruction_abs_fmt()
    {
      // The arguments match the outer list name for name, but the kind is "instruction" and the
      // first three flags are true.
      super("abs_fmt", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));

    }

  }

}
