/*
 * Addressing mode for a branch offset written as a plain number. It wraps one Immediate and
 * exposes it unchanged as a 16-bit mode. The Info factory builds instances from a named-argument
 * map, and the three overrides read that same immediate for the assembly text, the image text and
 * the location.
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
 * Branch offset given as a signed 16-bit word count, as it stands in the instruction.
 */
public final class BRANCH_IMM extends IsaPrimitive {
  /**
   * Declares the result type INT(16) and the single argument imm of type SHORT.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "BRANCH_IMM", BRANCH_IMM.class, Type.INT(16));
      addArgument("imm", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The cast assumes the map entry under "imm" is an Immediate; any other primitive there
      // throws ClassCastException.
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new BRANCH_IMM(imm);
    }
  }

  public final static String NAME = "BRANCH_IMM";

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm;

  public BRANCH_IMM(final Immediate imm) {
    super();

    this.imm = imm;

    // Registers the argument under the same name that Info looks up.
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // Example: -2 gives "-2".
    return String.format("%d", imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The image is the loaded value's own toString, not the signed decimal that syntax prints.
    return String.format("%s", imm.access().load().toString());
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // Returns the immediate's own location, passed through annotate with the temporaries.
    return annotate(imm.access(), vars__);
  }
}
