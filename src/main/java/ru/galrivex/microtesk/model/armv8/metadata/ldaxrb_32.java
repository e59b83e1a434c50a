/*
 * Builds the metadata for ldaxrb_32 as a lazily created singleton. Its constructor passes fixed
 * strings, flags and 64 to MetaOperation, adds rt and rn, and maps "#root" to the nested
 * instruction_ldaxrb_32. Calling that nested get() from inside the outer constructor means both
 * singletons exist as soon as the outer get() returns.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class ldaxrb_32 extends MetaOperation
{
  private static ldaxrb_32 instance = null;

  public static ldaxrb_32 get() { if (null == instance) instance = new ldaxrb_32(); return instance; }

  //------------------------------------------------------------------------------
  private ldaxrb_32()
  {
    super(
      "ldaxrb_32", "ldaxrb_32", false, false, false, true, true, true, 64);

    // The arguments match ldaxr_32 exactly: rt is REG_32 with mode NA and rn is REG with mode IN.
    // Only the name strings differ between these two files.
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ldaxrb_32.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_ldaxrb_32 extends MetaOperation
  {
    private static instruction_ldaxrb_32 instance = null;

    public static instruction_ldaxrb_32 get() { if (null == instance) instance = new instruction_ldaxrb_32(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_ldaxrb_32()
    {
      // The nested copy keeps the outer argument list entry for entry but uses the kind
      // "instruction" and sets the third flag to true.
      super(
        "ldaxrb_32", "instruction", true, false, false, true, true, true, 64);

      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
