/*
 * Registers jal as a singleton MetaOperation and links its instruction form, a nested singleton,
 * under the #root shortcut. The first jal.get() runs the constructor, which calls
 * instruction_jal.get() and so builds the nested instance before jal's own is stored. Later calls
 * to either get() return the stored object.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for jal. Like j and jalx, it takes only instr_index, a 26-bit card from 0 to
 * 67,108,863.
 */
public final class jal extends MetaOperation 
{
  private static jal instance = null;

  public static jal get() 
  {
    if (null == instance) instance = new jal();
    return instance;
  }

  private jal()
  {
    super("jal", "jal", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "instr_index",
        Type.CARD(26)
      )
    );

    // The nested class repeats instr_index with Type.CARD(26).
    addShortcut("#root", instruction_jal.get());
  }

  private static final class instruction_jal extends MetaOperation
  {
    private static instruction_jal instance = null;

    public static instruction_jal get()
    {
      if (null == instance) instance = new instruction_jal();
      return instance;
    }

    private instruction_jal()
    {
      // Only this second name and the first three flags, true here, differ from jal's constructor
      // call.
      super("jal", "instruction", true, true, true, false, false, false, 0);

      addArgument
      (
        new MetaArgument
        (
          "instr_index",
          Type.CARD(26)
        )
      );
    }
  }
}
