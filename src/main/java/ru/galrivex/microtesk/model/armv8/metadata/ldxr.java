/*
 * Builds the metadata for ldxr as a lazily created singleton. Its constructor passes fixed
 * strings, flags and 64 to MetaOperation, adds two register arguments, and maps "#root" to the
 * nested instruction_ldxr. That nested instance is created during the outer constructor, so one
 * outer get() yields both objects.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class ldxr extends MetaOperation
{
  private static ldxr instance = null;

  public static ldxr get() { if (null == instance) instance = new ldxr(); return instance; }

  //------------------------------------------------------------------------------
  private ldxr()
  {
    super(
      "ldxr", "ldxr", false, false, false, true, true, true, 64);

    // These are the same arguments as in ldaxr: rt is REG with mode INOUT and rn is REG with mode
    // IN.
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ldxr.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_ldxr extends MetaOperation
  {
    private static instruction_ldxr instance = null;

    public static instruction_ldxr get() { if (null == instance) instance = new instruction_ldxr(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_ldxr()
    {
      // This differs from the outer call only in the kind "instruction" and the third flag, which
      // is true.
      super(
        "ldxr", "instruction", true, false, false, true, true, true, 64);

      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
