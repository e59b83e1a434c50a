/*
 * Builds the metadata for the ldaxr operation as a lazily created singleton. Its constructor
 * passes fixed strings, six flags and 64 to MetaOperation, then adds two register arguments.
 * Creating the outer object also creates the nested instruction_ldaxr, which is reachable only
 * through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class ldaxr extends MetaOperation
{
  private static ldaxr instance = null;

  /**
   * The first call runs the constructor; every later call returns that same object.
   */
  public static ldaxr get() { if (null == instance) instance = new ldaxr(); return instance; }

  //------------------------------------------------------------------------------
  private ldaxr()
  {
    super(
      "ldaxr", "ldaxr", false, false, false, true, true, true, 64);

    // rt is INOUT and rn is IN, and both are typed by REG.get().
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ldaxr.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_ldaxr extends MetaOperation
  {
    private static instruction_ldaxr instance = null;

    public static instruction_ldaxr get() { if (null == instance) instance = new instruction_ldaxr(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_ldaxr()
    {
      // This differs from the outer super call only in the kind string "instruction" and the third
      // flag, which is true here.
      super(
        "ldaxr", "instruction", true, false, false, true, true, true, 64);

      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
