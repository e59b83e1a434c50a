/*
 * Addressing mode that turns a full jump target address into the 26-bit field the instruction
 * holds. It takes a WORD argument named target. image and access both slice out bits 27..2, which
 * drops the two low bits and bits 31..28. syntax prints nothing.
 */
package ru.galrivex.microtesk.model.minimips.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

/**
 * Jump target given as an address: the instruction holds its word index, bits 27..2.
 */
public final class JUMP_LABEL extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The result type is INT(26) while the argument is a WORD, so the slice in image and access
      // narrows the address to fit.
      super(IsaPrimitiveKind.MODE, "JUMP_LABEL", JUMP_LABEL.class, Type.INT(26));
      addArgument("target", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // A non-Immediate under "target" would throw ClassCastException at this cast.
      final Immediate target = (Immediate) getArgument("target", args);
      return new JUMP_LABEL(target);
    }
  }

  public final static String NAME = "JUMP_LABEL";

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target;

  public JUMP_LABEL(final Immediate target) {
    super();

    this.target = target;

    addArgument("target", target);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // Prints nothing; the target shows only through image and access.
    return String.format("");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // For target 0x00400018, bits 27..2 are 0x100006; the low bits 0x0 and the top nibble are
    // lost.
    return String.format("%s", target.access().bitField(27, 2).load().toString());
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // Returns a 26-bit sub-location of target, so writing through it changes only bits 27..2 of
    // the address.
    return annotate(target.access().bitField(27, 2), vars__);
  }
}
