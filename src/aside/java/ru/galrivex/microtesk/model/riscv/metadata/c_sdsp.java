/*
 * Publishes the metadata for c_sdsp as a single shared MetaOperation, built on the first get call.
 * It takes rs2 as an input typed by X.get() and an offset of Type.CARD(9), and links one shortcut,
 * "#root", to a nested instruction16 operation. Building the outer object also builds the nested
 * one.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_sdsp extends MetaOperation
{
  private static c_sdsp instance = null;

  /**
   * Builds the object on the first call and returns that same object on every later call.
   */
  public static c_sdsp get()
  {
    if (null == instance)
      instance = new c_sdsp();

    return instance;
  }

  private c_sdsp()
  {
    super("c_sdsp", "c_sdsp", false, false, false, false, false, true, 64);
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Type.CARD(9)));
    // Runs after both arguments are added. The target comes from its own get, so it is built once
    // and shared.
    addShortcut("#root", instruction16_c_sdsp.get());
  }

  private static final class instruction16_c_sdsp extends MetaOperation
  {
    private static instruction16_c_sdsp instance = null;

    public static instruction16_c_sdsp get()
    {
      if (null == instance)
        instance = new instruction16_c_sdsp();

      return instance;
    }

    private instruction16_c_sdsp()
    {
      // Matches the outer super call except for the second name and the third flag, which is true
      // here. The argument list below must stay identical to the outer one.
      super("c_sdsp", "instruction16", true, false, false, false, false, true, 64);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Type.CARD(9)));
    }
  }
}
