/*
 * Exposes one immediate as the offset mode for compact branches whose field is 21 bits. The static
 * INFO registers a MODE under NAME with type Type.CARD(21) and one argument "imm" of the same
 * type. Its create method builds an instance from that argument. The instance's syntax, image and
 * access methods all read the current value through imm.access(). Only the width differs from the
 * 16-bit branch modes: both the type and the image padding use 21.
 */
package ru.galrivex.microtesk.model.mips64.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.TempVars;

/**
 * Offset of a compact branch with a 21-bit offset field, given as an immediate.
 */
public final class BRANCH_IMM21 extends IsaPrimitive {
  public static final String NAME = "BRANCH_IMM21";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, BRANCH_IMM21.class, Type.CARD(21));
      addArgument("imm", Type.CARD(21));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The cast throws ClassCastException if the "imm" entry is not an Immediate.
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new BRANCH_IMM21(imm);
    }

  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm;

  public BRANCH_IMM21(Immediate imm) {
    this.imm = imm;
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Formats the value in decimal through bigIntegerValue; for example, an immediate holding 40
    // prints as "40".
    return String.format("%d", imm.access().load().bigIntegerValue());
  }

  /**
   * %21s pads the value's string on the left with spaces to at least 21 characters and returns
   * longer strings unchanged.
   */
  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // The field is 21 bits wide.
    return String.format("%21s", imm.access().load().toString());
  }

  public Location access(ProcessingElement pe, TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // The processing element plays no part here; the result depends only on imm.
    return imm.access();
  }

}
