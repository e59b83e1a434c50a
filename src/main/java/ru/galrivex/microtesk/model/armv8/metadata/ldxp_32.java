/*
 * Builds the metadata for ldxp_32 as a lazily created singleton. Its constructor gives
 * MetaOperation fixed strings, flags and 64, then adds three arguments. It maps "#root" to the
 * nested instruction_ldxp_32, which the outer constructor creates through its get(). The nested
 * class mirrors the outer arguments under the kind "instruction".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class ldxp_32 extends MetaOperation
{
  private static ldxp_32 instance = null;

  public static ldxp_32 get() { if (null == instance) instance = new ldxp_32(); return instance; }

  //------------------------------------------------------------------------------
  private ldxp_32()
  {
    super(
      "ldxp_32", "ldxp_32", false, false, false, true, true, true, 64);

    // Unlike in ldxp, rt1 and rt2 are REG_32 with mode NA rather than REG with mode INOUT. rn
    // keeps REG with mode IN.
    addArgument(new MetaArgument("rt1", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rt2", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ldxp_32.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_ldxp_32 extends MetaOperation
  {
    private static instruction_ldxp_32 instance = null;

    public static instruction_ldxp_32 get() { if (null == instance) instance = new instruction_ldxp_32(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_ldxp_32()
    {
      // The nested super call sets the third flag to true and keeps the rest of the outer values.
      super(
        "ldxp_32", "instruction", true, false, false, true, true, true, 64);

      addArgument(new MetaArgument("rt1", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rt2", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
