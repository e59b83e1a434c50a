/*
 * Declares the OP group "Mips64ShiftRRI" with eight members, listed as four pairs in which each
 * name is followed by its 32-suffixed form, for example dsll then dsll32.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips64ShiftRRI extends MetaGroup
{
  private static Mips64ShiftRRI instance = null;

  public static Mips64ShiftRRI get()
  {
    // Because creation is lazy, the eight member get() calls run only when this group is first
    // requested.
    if (null == instance)
      instance = new Mips64ShiftRRI();
    return instance;
  }

  private Mips64ShiftRRI()
  {
    super(Kind.OP,
          "Mips64ShiftRRI",
          new MetaData[]{
              drotr.get(),
              drotr32.get(),
              dsll.get(),
              dsll32.get(),
              dsra.get(),
              dsra32.get(),
              dsrl.get(),
              dsrl32.get()});
  }
}
