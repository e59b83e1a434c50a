/*
 * Describes the b operation as metadata. Its single argument, offset, is typed TypeDefs.SHORT and
 * has no mode. The nested "instruction" singleton is fetched while the outer one is built and
 * stored under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

// OPERATION: b
public final class b extends MetaOperation
{
  private static b instance = null;
  public static b get()
  {
    if(null == instance)
      instance = new b();

    return instance;
  }

  private b()
  {
    super("b", "b", false, false, false, false, false, false, 0);

    // There are no register arguments, only the offset, given without an ArgumentMode.
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    addShortcut("#root", instruction_b.get());
  }

  private static final class instruction_b extends MetaOperation
  {
    private static instruction_b instance = null;
    public static instruction_b get()
    {
      if(null == instance)
        instance = new instruction_b();

      return instance;
    }

    private instruction_b()
    {
      // The nested object has the same single offset argument, with kind "instruction".
      super("b", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    }

  }

}
