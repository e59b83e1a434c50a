/*
 * Groups the arithm, bitwise and shift groups into one OP-kind group named alu, built lazily as a
 * cached singleton. Groups can nest, so alu reaches add indirectly through arithm.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class alu extends MetaGroup
{
  private static alu instance = null;
  public static alu get()
  {
    if(null == instance)
      instance = new alu();

    return instance;
  }

  private alu()
  {
    // Each member is obtained through its own get(), so building alu also builds its nested groups
    // on first use.
    super(MetaGroup.Kind.OP, "alu", new MetaData[]{
      arithm.get(),
      bitwise.get(),
      shift.get()
      });
  }
}
