/*
 * Builds the metadata for madd_32 as a lazily created singleton. Like madd, it passes all-false
 * flags and 0 to MetaOperation, but each of its four arguments is typed by REG_32.get(). The outer
 * constructor maps "#root" to the nested instruction_madd_32, whose get() creates that instance
 * during outer construction. The nested class carries the same four arguments under the kind
 * "instruction".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class madd_32 extends MetaOperation
{
  private static madd_32 instance = null;

  public static madd_32 get() { if (null == instance) instance = new madd_32(); return instance; }

  //------------------------------------------------------------------------------
  private madd_32()
  {
    super(
      "madd_32", "madd_32", false, false, false, false, false, false, 0);

    // rd is REG_32 with mode OUT. Unlike the 32-bit loads, every source here is REG_32 as well,
    // including rn.
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ra", REG_32.get(), ArgumentMode.IN));

    // The shortcut target is fetched through get(), so calling the outer get() a second time does
    // not create another nested instance.
    addShortcut("#root", instruction_madd_32.get());
  }

  //------------------------------------------------------------------------------
  private static final class instruction_madd_32 extends MetaOperation
  {
    private static instruction_madd_32 instance = null;

    public static instruction_madd_32 get() { if (null == instance) instance = new instruction_madd_32(); return instance; }

    //------------------------------------------------------------------------------
    private instruction_madd_32()
    {
      // The nested super call differs from the outer one only in the kind "instruction" and a true
      // third flag. It keeps 0 as the final value.
      super(
        "madd_32", "instruction", true, false, false, false, false, false, 0);

      // The nested list repeats the outer one entry for entry: rd is OUT and rn, rm and ra are IN,
      // all of type REG_32.
      addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ra", REG_32.get(), ArgumentMode.IN));
    }
  }
}
//------------------------------------------------------------------------------
