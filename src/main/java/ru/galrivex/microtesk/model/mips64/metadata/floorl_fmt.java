/*
 * Declares floorl_fmt with three arguments: op_fmt, typed by FMT_FORMAT with ArgumentMode.NA, then
 * fd written (OUT) and fs read (IN), both typed by FR. It is a lazily built singleton whose
 * constructor registers the nested instruction_floorl_fmt, which declares the same three arguments
 * in the same order under the "instruction" type name, as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class floorl_fmt extends MetaOperation 
{
  private static floorl_fmt instance = null;

  public static floorl_fmt get() 
  {
    if (null == instance) instance = new floorl_fmt();
    return instance;
  }

  private floorl_fmt()
  {
    super("floorl_fmt", "floorl_fmt", false, false, false, false, false, false, 0);

    // op_fmt comes first and has no IN or OUT mode, unlike the two register arguments after it.
    addArgument
    (
      new MetaArgument
      (
        "op_fmt",
        FMT_FORMAT.get(),
        ArgumentMode.NA
      )
    );

    addArgument
    (
      new MetaArgument
      (
        "fd",
        FR.get(),
        ArgumentMode.OUT
      )
    );

    addArgument
    (
      new MetaArgument
      (
        "fs",
        FR.get(),
        ArgumentMode.IN
      )
    );

    addShortcut("#root", instruction_floorl_fmt.get());
  }

  private static final class instruction_floorl_fmt extends MetaOperation
  {
    private static instruction_floorl_fmt instance = null;

    public static instruction_floorl_fmt get()
    {
      if (null == instance) instance = new instruction_floorl_fmt();
      return instance;
    }

    private instruction_floorl_fmt()
    {
      super("floorl_fmt", "instruction", true, true, true, false, false, false, 0);

      // Same order as the outer list, with op_fmt ahead of fd and fs.
      addArgument
      (
        new MetaArgument
        (
          "op_fmt",
          FMT_FORMAT.get(),
          ArgumentMode.NA
        )
      );

      addArgument
      (
        new MetaArgument
        (
          "fd",
          FR.get(),
          ArgumentMode.OUT
        )
      );

      addArgument
      (
        new MetaArgument
        (
          "fs",
          FR.get(),
          ArgumentMode.IN
        )
      );
    }
  }
}
