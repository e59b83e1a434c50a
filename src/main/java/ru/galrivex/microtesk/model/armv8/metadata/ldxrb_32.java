/*
 * Builds the metadata for ldxrb_32 as a lazily created singleton. Its constructor passes fixed
 * strings, flags and 64 to MetaOperation, adds rt and rn, and maps "#root" to the nested
 * instruction_ldxrb_32. The nested get() runs inside the outer constructor, so the first outer
 * get() builds both objects.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class ldxrb_32 extends MetaOperation
{
  private static ldxrb_32 instance = null;

  public static ldxrb_32 get() { if (null == instance) instance = new ldxrb_32(); return instance; }

  //------------------------------------------------------------------------------
  private ldxrb_32()
  {
    super(
      "ldxrb_32", "ldxrb_32", false, false, false, true, true, true, 64);

    // rt is REG_32 with mode NA and rn is REG with mode IN. This matches ldxr_32, and only the
    // name strings differ.
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ldxrb_32.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_ldxrb_32 extends MetaOperation
  {
    private static instruction_ldxrb_32 instance = null;

    public static instruction_ldxrb_32 get() { if (null == instance) instance = new instruction_ldxrb_32(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_ldxrb_32()
    {
      // Only the kind string and the third flag, true here, differ from the outer super call.
      super(
        "ldxrb_32", "instruction", true, false, false, true, true, true, 64);

      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
