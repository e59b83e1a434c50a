/*
 * Describes the bc operation as metadata. Its only argument is an offset of type Type.CARD(26),
 * where b uses TypeDefs.SHORT. The outer singleton builds the nested "instruction" singleton
 * during construction and maps it to "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

// OPERATION: bc
public final class bc extends MetaOperation
{
  private static bc instance = null;
  public static bc get()
  {
    if(null == instance)
      instance = new bc();

    return instance;
  }

  private bc()
  {
    super("bc", "bc", false, false, false, false, false, false, 0);

    // There is no register argument, and the offset has no mode.
    addArgument(new MetaArgument("offset", Type.CARD(26)));

    addShortcut("#root", instruction_bc.get());
  }

  private static final class instruction_bc extends MetaOperation
  {
    private static instruction_bc instance = null;
    public static instruction_bc get()
    {
      if(null == instance)
        instance = new instruction_bc();

      return instance;
    }

    private instruction_bc()
    {
      // The nested object has the same single offset argument, with kind "instruction" and the
      // first three flags true.
      super("bc", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("offset", Type.CARD(26)));

    }

  }

}
