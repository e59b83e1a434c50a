/*
 * Builds the floorw_fmt metadata once and reuses it. It declares op_fmt, typed by FMT_FORMAT with
 * mode NA, then fd written and fs read, both typed by FR. The constructor registers the nested
 * instruction_floorw_fmt under "#root", and that nested class declares the same three arguments,
 * so the lists are kept in two places.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for floorw_fmt. It has the same arguments as floorl_fmt: op_fmt (NA), fd (OUT) and fs
 * (IN), in that order.
 */
public final class floorw_fmt extends MetaOperation 
{
  private static floorw_fmt instance = null;

  public static floorw_fmt get() 
  {
    // The first call constructs the object, and later calls return the cached one.
    if (null == instance) instance = new floorw_fmt();
    return instance;
  }

  private floorw_fmt()
  {
    super("floorw_fmt", "floorw_fmt", false, false, false, false, false, false, 0);

    // op_fmt comes first and uses NA, rather than the IN or OUT of the two FR arguments.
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

    // instruction_floorw_fmt must keep this exact argument order and these modes.
    addShortcut("#root", instruction_floorw_fmt.get());
  }

  private static final class instruction_floorw_fmt extends MetaOperation
  {
    private static instruction_floorw_fmt instance = null;

    public static instruction_floorw_fmt get()
    {
      if (null == instance) instance = new instruction_floorw_fmt();
      return instance;
    }

    private instruction_floorw_fmt()
    {
      // This uses the same name as the outer object, with "instruction" as the second argument and
      // true for the first three flags.
      super("floorw_fmt", "instruction", true, true, true, false, false, false, 0);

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
