/*
 * Describes the addiupc operation as metadata. There is one R output rs and an immediate of type
 * Type.CARD(19), in place of the TypeDefs.SHORT used by addi. The outer singleton builds the
 * nested "instruction" singleton and links it under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

// OPERATION: addiupc
public final class addiupc extends MetaOperation
{
  private static addiupc instance = null;
  public static addiupc get()
  {
    if(null == instance)
      instance = new addiupc();

    return instance;
  }

  private addiupc()
  {
    super("addiupc", "addiupc", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.OUT));
    // The immediate is passed with no ArgumentMode, unlike rs.
    addArgument(new MetaArgument("immediate", Type.CARD(19)));

    addShortcut("#root", instruction_addiupc.get());
  }

  private static final class instruction_addiupc extends MetaOperation
  {
    private static instruction_addiupc instance = null;
    public static instruction_addiupc get()
    {
      if(null == instance)
        instance = new instruction_addiupc();

      return instance;
    }

    private instruction_addiupc()
    {
      // The arguments are the same as in the outer object, with kind "instruction" and the first
      // three flags true.
      super("addiupc", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("immediate", Type.CARD(19)));

    }

  }

}
