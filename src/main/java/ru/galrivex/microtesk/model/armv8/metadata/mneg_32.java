/*
 * Builds the metadata for mneg_32 as a lazily created singleton. Its constructor passes fixed
 * strings, all-false flags and 0 to MetaOperation, then adds three REG_32 arguments. It maps
 * "#root" to the nested instruction_mneg_32, whose get() runs during outer construction, so both
 * objects exist after the first outer get(). The nested class mirrors the arguments under the kind
 * "instruction".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class mneg_32 extends MetaOperation
{
  private static mneg_32 instance = null;

  public static mneg_32 get() { if (null == instance) instance = new mneg_32(); return instance; }

  //------------------------------------------------------------------------------
  private mneg_32()
  {
    super(
      "mneg_32", "mneg_32", false, false, false, false, false, false, 0);

    // rd is REG_32 with mode OUT. Both sources are REG_32 inputs, so no full REG argument appears
    // here.
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));

    // The shortcut registration comes after the arguments are added, in the same order used by
    // every other outer constructor here.
    addShortcut("#root", instruction_mneg_32.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_mneg_32 extends MetaOperation
  {
    private static instruction_mneg_32 instance = null;

    public static instruction_mneg_32 get() { if (null == instance) instance = new instruction_mneg_32(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_mneg_32()
    {
      // The third flag is true here and the final value stays 0, matching the outer call
      // otherwise.
      super(
        "mneg_32", "instruction", true, false, false, false, false, false, 0);

      // These match the outer arguments entry for entry: rd is OUT and rn and rm are IN, all
      // REG_32.
      addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
