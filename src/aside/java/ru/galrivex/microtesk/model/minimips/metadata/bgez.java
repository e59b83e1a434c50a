/*
 * Describes the bgez operation as a lazily created singleton. It has a register argument rs read
 * through REG and a SHORT offset. A "#root" shortcut points to a nested singleton named bgez in
 * the "instruction" context, which repeats the same two arguments.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class bgez extends MetaOperation
{
  private static bgez instance = null;
  public static bgez get()
  {
    if(null == instance)
      instance = new bgez();

    return instance;
  }

  private bgez()
  {
    // The outer entry uses its own name as its context, while the shortcut target below uses
    // "instruction".
    super("bgez", "bgez", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    // SHORT is a 16-bit signed type, so offset ranges from -32768 to 32767.
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    // Calling instruction_bgez.get() here creates the nested singleton during the first
    // bgez.get().
    addShortcut("#root", instruction_bgez.get());
  }

  private static final class instruction_bgez extends MetaOperation
  {
    private static instruction_bgez instance = null;
    public static instruction_bgez get()
    {
      if(null == instance)
        instance = new instruction_bgez();

      return instance;
    }

    /**
     * The nested constructor repeats rs and offset with the same names, modes and types as the
     * outer one.
     */
    private instruction_bgez()
    {
      super("bgez", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
