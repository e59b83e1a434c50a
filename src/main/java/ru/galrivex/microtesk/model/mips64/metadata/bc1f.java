/*
 * Describes the bc1f operation as metadata. It takes two mode-less arguments: cc of type
 * Type.CARD(3) and an offset typed TypeDefs.SHORT. The outer constructor fetches the nested
 * "instruction" singleton and registers it under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

// OPERATION: bc1f
public final class bc1f extends MetaOperation
{
  private static bc1f instance = null;
  public static bc1f get()
  {
    if(null == instance)
      instance = new bc1f();

    return instance;
  }

  private bc1f()
  {
    super("bc1f", "bc1f", false, false, false, false, false, false, 0);

    // Neither argument is R or FR typed, so neither passes an ArgumentMode.
    addArgument(new MetaArgument("cc", Type.CARD(3)));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    addShortcut("#root", instruction_bc1f.get());
  }

  private static final class instruction_bc1f extends MetaOperation
  {
    private static instruction_bc1f instance = null;
    public static instruction_bc1f get()
    {
      if(null == instance)
        instance = new instruction_bc1f();

      return instance;
    }

    private instruction_bc1f()
    {
      // cc comes before offset here too, matching the outer list, under kind "instruction".
      super("bc1f", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("cc", Type.CARD(3)));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    }

  }

}
