/*
 * Turns one 26-bit immediate into a mode. Info registers it with INT(26) as both the result type
 * and the type of its single argument "imm", and create takes that argument from the map to build
 * the instance. syntax prints the value in decimal and image prints its raw text padded on the
 * left. access returns the immediate's own location, so reads and writes through the mode act on
 * the argument.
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
 * Jump target field of 26 bits, given as an immediate, counted in instructions.
 */
public final class JUMP_IMM extends IsaPrimitive {
  public static final String NAME = "JUMP_IMM";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The result type equals the argument type, which fits access handing back the argument's
      // location unchanged.
      super(IsaPrimitiveKind.MODE, NAME, JUMP_IMM.class, Type.INT(26));
      addArgument("imm", Type.INT(26));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // An entry under "imm" that is not an Immediate fails this cast with a ClassCastException.
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new JUMP_IMM(imm);
    }

  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm;

  public JUMP_IMM(Immediate imm) {
    this.imm = imm;
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // For a loaded value of 100 this prints "100".
    return String.format("%d", imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // The field is 26 bits wide.
    return String.format("%26s", imm.access().load().toString());
  }

  /**
   * Unlike FR, no processing element is used and no name is set on the returned location.
   */
  public Location access(ProcessingElement pe, TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    return imm.access();
  }

}
