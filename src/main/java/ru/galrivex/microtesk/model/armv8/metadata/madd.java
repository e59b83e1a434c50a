/*
 * Builds the metadata for madd as a lazily created singleton. Its constructor passes fixed strings
 * to MetaOperation, sets every flag to false and ends with 0 rather than the 64 the load files
 * pass. It then adds four register arguments and maps "#root" to the nested instruction_madd,
 * which is created through its get() during the outer constructor. The nested class repeats the
 * four arguments under the kind "instruction".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class madd extends MetaOperation
{
  private static madd instance = null;

  public static madd get() { if (null == instance) instance = new madd(); return instance; }

  //------------------------------------------------------------------------------
  private madd()
  {
    super(
      "madd", "madd", false, false, false, false, false, false, 0);

    // rd is the only OUT argument. rn, rm and ra are all IN, and all four are typed by REG.get().
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ra", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_madd.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_madd extends MetaOperation
  {
    private static instruction_madd instance = null;

    public static instruction_madd get() { if (null == instance) instance = new instruction_madd(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_madd()
    {
      // The third flag is true here. The other flags stay false and the final value stays 0, as in
      // the outer call.
      super(
        "madd", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ra", REG.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
