/*
 * Provides the c_sd operation metadata as a single shared object built on first request. It takes
 * two inputs typed by X.get(), rs2 then rs1, and an offset of Type.CARD(8). The constructor
 * registers a nested instruction16 operation with the same arguments under "#root", and the first
 * outer get creates that operation as well.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_sd extends MetaOperation
{
  private static c_sd instance = null;

  /**
   * Returns the cached instance, constructing it only if this is the first call.
   */
  public static c_sd get()
  {
    if (null == instance)
      instance = new c_sd();

    return instance;
  }

  private c_sd()
  {
    super("c_sd", "c_sd", false, false, false, false, false, true, 64);
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Type.CARD(8)));
    // Runs after all three arguments are in place. The shortcut points to the nested class's
    // shared instance.
    addShortcut("#root", instruction16_c_sd.get());
  }

  private static final class instruction16_c_sd extends MetaOperation
  {
    private static instruction16_c_sd instance = null;

    public static instruction16_c_sd get()
    {
      if (null == instance)
        instance = new instruction16_c_sd();

      return instance;
    }

    private instruction16_c_sd()
    {
      // Matches the outer call, including the trailing true and 64, except for the second name and
      // the true third flag. The arguments below repeat the outer three in the same order.
      super("c_sd", "instruction16", true, false, false, false, false, true, 64);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Type.CARD(8)));
    }
  }
}
