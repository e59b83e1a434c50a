/*
 * Builds the metadata for ldxr_32 as a lazily created singleton. Its constructor passes fixed
 * strings, flags and 64 to MetaOperation, adds rt and rn, and maps "#root" to the nested
 * instruction_ldxr_32. The outer constructor calls the nested get(), so the nested instance exists
 * before the outer get() returns.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class ldxr_32 extends MetaOperation
{
  private static ldxr_32 instance = null;

  public static ldxr_32 get() { if (null == instance) instance = new ldxr_32(); return instance; }

  //------------------------------------------------------------------------------
  private ldxr_32()
  {
    super(
      "ldxr_32", "ldxr_32", false, false, false, true, true, true, 64);

    // rt is REG_32 with mode NA, while rn remains REG with mode IN. This is the same pairing used
    // by the other _32 load files.
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ldxr_32.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_ldxr_32 extends MetaOperation
  {
    private static instruction_ldxr_32 instance = null;

    public static instruction_ldxr_32 get() { if (null == instance) instance = new instruction_ldxr_32(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_ldxr_32()
    {
      // The nested class reuses the outer flags and 64, with the kind "instruction" and the third
      // flag true.
      super(
        "ldxr_32", "instruction", true, false, false, true, true, true, 64);

      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
