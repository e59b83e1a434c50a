/*
 * Builds the metadata for ldr_postindex as a lazily created singleton. Its constructor gives
 * MetaOperation fixed strings, flags and 64, then adds two register arguments and one immediate.
 * It maps "#root" to the nested instruction_ldr_postindex, which the outer constructor creates
 * through that class's get(). The nested class repeats the three arguments under the kind
 * "instruction".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class ldr_postindex extends MetaOperation
{
  private static ldr_postindex instance = null;

  public static ldr_postindex get() { if (null == instance) instance = new ldr_postindex(); return instance; }

  //------------------------------------------------------------------------------
  private ldr_postindex()
  {
    super(
      "ldr_postindex", "ldr_postindex", false, false, false, true, true, true, 64);

    // Both registers are INOUT here. In the ldaxr and ldxr files, by contrast, rn is only IN.
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.INOUT));
    // imm9 is typed by Type.INT(9) and given no ArgumentMode, so this uses the two-argument
    // MetaArgument constructor.
    addArgument(new MetaArgument("imm9", Type.INT(9)));

    addShortcut("#root", instruction_ldr_postindex.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_ldr_postindex extends MetaOperation
  {
    private static instruction_ldr_postindex instance = null;

    public static instruction_ldr_postindex get() { if (null == instance) instance = new instruction_ldr_postindex(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_ldr_postindex()
    {
      // As in the other nested classes, only the kind string and the third flag differ from the
      // outer call.
      super(
        "ldr_postindex", "instruction", true, false, false, true, true, true, 64);

      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("imm9", Type.INT(9)));
    }
  }
}
//------------------------------------------------------------------------------
