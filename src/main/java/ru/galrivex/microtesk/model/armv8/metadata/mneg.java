/*
 * Builds the metadata for mneg as a lazily created singleton. Its constructor passes fixed
 * strings, all-false flags and 0 to MetaOperation, then adds three register arguments. It maps
 * "#root" to the nested instruction_mneg, which is created through its get() while the outer
 * constructor runs. The nested class repeats those arguments under the kind "instruction".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class mneg extends MetaOperation
{
  private static mneg instance = null;

  public static mneg get() { if (null == instance) instance = new mneg(); return instance; }

  //------------------------------------------------------------------------------
  private mneg()
  {
    super(
      "mneg", "mneg", false, false, false, false, false, false, 0);

    // rd is OUT, while rn and rm are IN. All three are typed by REG.get().
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_mneg.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_mneg extends MetaOperation
  {
    private static instruction_mneg instance = null;

    public static instruction_mneg get() { if (null == instance) instance = new instruction_mneg(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_mneg()
    {
      // Only the kind string and the third flag, true here, differ from the outer call.
      super(
        "mneg", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
