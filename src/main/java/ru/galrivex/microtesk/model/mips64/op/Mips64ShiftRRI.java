/*
 * Collects the INFO descriptors of eight operation classes, drotr through dsrl32, into the OP-kind
 * descriptor Mips64ShiftRRI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips64ShiftRRI extends IsaPrimitive {
  private Mips64ShiftRRI() { }

  /**
   * Entries stay in the listed order, each plain name followed by its 32-suffixed counterpart, for
   * example dsll then dsll32.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips64ShiftRRI",
    new IsaPrimitiveInfo[] {
        drotr.INFO,
        drotr32.INFO,
        dsll.INFO,
        dsll32.INFO,
        dsra.INFO,
        dsra32.INFO,
        dsrl.INFO,
        dsrl32.INFO,
    }
  );
  public static final String NAME = "Mips64ShiftRRI";
}
