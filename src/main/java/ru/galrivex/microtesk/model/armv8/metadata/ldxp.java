/*
 * Builds the metadata for ldxp as a lazily created singleton. Its constructor gives MetaOperation
 * fixed strings, flags and 64, then adds three register arguments. It maps "#root" to the nested
 * instruction_ldxp, which is created when the outer constructor calls its get(). The nested class
 * holds the same three arguments under the kind "instruction".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class ldxp extends MetaOperation
{
  private static ldxp instance = null;

  public static ldxp get() { if (null == instance) instance = new ldxp(); return instance; }

  //------------------------------------------------------------------------------
  private ldxp()
  {
    super(
      "ldxp", "ldxp", false, false, false, true, true, true, 64);

    // The two destination registers, rt1 and rt2, are both REG with mode INOUT, and rn is REG with
    // mode IN. Arguments are added in this order.
    addArgument(new MetaArgument("rt1", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rt2", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ldxp.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_ldxp extends MetaOperation
  {
    private static instruction_ldxp instance = null;

    public static instruction_ldxp get() { if (null == instance) instance = new instruction_ldxp(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_ldxp()
    {
      // The third flag is true here and false in the outer call; the other flags and 64 match.
      super(
        "ldxp", "instruction", true, false, false, true, true, true, 64);

      addArgument(new MetaArgument("rt1", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rt2", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
