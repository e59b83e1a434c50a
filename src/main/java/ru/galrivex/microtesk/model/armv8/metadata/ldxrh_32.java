/*
 * Builds the metadata for ldxrh_32 as a lazily created singleton. Its constructor passes fixed
 * strings, flags and 64 to MetaOperation, adds rt and rn, and maps "#root" to the nested
 * instruction_ldxrh_32. Building the outer object first builds the nested one through its get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class ldxrh_32 extends MetaOperation
{
  private static ldxrh_32 instance = null;

  public static ldxrh_32 get() { if (null == instance) instance = new ldxrh_32(); return instance; }

  //------------------------------------------------------------------------------
  private ldxrh_32()
  {
    super(
      "ldxrh_32", "ldxrh_32", false, false, false, true, true, true, 64);

    // As in ldxr_32 and ldxrb_32, rt is REG_32 with mode NA and rn is REG with mode IN.
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ldxrh_32.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_ldxrh_32 extends MetaOperation
  {
    private static instruction_ldxrh_32 instance = null;

    public static instruction_ldxrh_32 get() { if (null == instance) instance = new instruction_ldxrh_32(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_ldxrh_32()
    {
      // The nested copy keeps the outer arguments and values but uses the kind "instruction" and a
      // true third flag.
      super(
        "ldxrh_32", "instruction", true, false, false, true, true, true, 64);

      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
