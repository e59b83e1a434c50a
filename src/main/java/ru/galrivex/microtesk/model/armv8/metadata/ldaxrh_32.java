/*
 * Builds the metadata for ldaxrh_32 as a lazily created singleton. Its constructor passes fixed
 * strings, flags and 64 to MetaOperation, adds rt and rn, and maps "#root" to the nested
 * instruction_ldaxrh_32. The nested get() runs inside the outer constructor, so the first outer
 * get() produces both objects.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class ldaxrh_32 extends MetaOperation
{
  private static ldaxrh_32 instance = null;

  public static ldaxrh_32 get() { if (null == instance) instance = new ldaxrh_32(); return instance; }

  //------------------------------------------------------------------------------
  private ldaxrh_32()
  {
    super(
      "ldaxrh_32", "ldaxrh_32", false, false, false, true, true, true, 64);

    // As in ldaxr_32 and ldaxrb_32, rt is REG_32 with mode NA and rn is REG with mode IN. Only the
    // name strings set this class apart.
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ldaxrh_32.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_ldaxrh_32 extends MetaOperation
  {
    private static instruction_ldaxrh_32 instance = null;

    public static instruction_ldaxrh_32 get() { if (null == instance) instance = new instruction_ldaxrh_32(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_ldaxrh_32()
    {
      // This repeats the outer flags and 64, with the kind "instruction" and the third flag true.
      super(
        "ldaxrh_32", "instruction", true, false, false, true, true, true, 64);

      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
