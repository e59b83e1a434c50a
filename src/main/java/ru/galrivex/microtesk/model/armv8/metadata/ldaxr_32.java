/*
 * Builds the metadata for ldaxr_32 with the same singleton pattern. The outer constructor hands
 * fixed strings, flags and 64 to MetaOperation, adds two arguments, and links "#root" to the
 * nested instruction_ldaxr_32, which its get() creates on demand. The nested class repeats the
 * argument list under the kind "instruction" with its third flag set to true.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class ldaxr_32 extends MetaOperation
{
  private static ldaxr_32 instance = null;

  public static ldaxr_32 get() { if (null == instance) instance = new ldaxr_32(); return instance; }

  //------------------------------------------------------------------------------
  private ldaxr_32()
  {
    super(
      "ldaxr_32", "ldaxr_32", false, false, false, true, true, true, 64);

    // Unlike in ldaxr, rt here is typed by REG_32.get() with mode NA, while rn stays a REG
    // argument with mode IN.
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ldaxr_32.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_ldaxr_32 extends MetaOperation
  {
    private static instruction_ldaxr_32 instance = null;

    public static instruction_ldaxr_32 get() { if (null == instance) instance = new instruction_ldaxr_32(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_ldaxr_32()
    {
      // The nested super call repeats the outer flags and 64, except that the third flag is true.
      super(
        "ldaxr_32", "instruction", true, false, false, true, true, true, 64);

      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
