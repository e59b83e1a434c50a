/*
 * Builds the metadata for mov_bitmask as a lazily created singleton. Unlike the other files, it
 * has no nested class and no "#root" shortcut. Its own super call sets the third flag to true, the
 * value the other files give only their nested classes.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

//------------------------------------------------------------------------------
public final class mov_bitmask extends MetaOperation
{
  private static mov_bitmask instance = null;

  public static mov_bitmask get() { if (null == instance) instance = new mov_bitmask(); return instance; }

  //------------------------------------------------------------------------------
  private mov_bitmask()
  {
    super(
      "mov_bitmask", "mov_bitmask", true, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    // N takes TypeDefs.BIT, and imms and immr each take Type.CARD(6). None of the three is given
    // an ArgumentMode, so only rd carries one, OUT.
    addArgument(new MetaArgument("N", TypeDefs.BIT));
    addArgument(new MetaArgument("imms", Type.CARD(6)));
    addArgument(new MetaArgument("immr", Type.CARD(6)));
  }
}
//------------------------------------------------------------------------------
