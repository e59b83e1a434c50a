/*
 * Wraps a single 20-bit signed immediate as a jump operand mode. `Info` declares one argument
 * named "imm" and builds the mode from the `Immediate` found under that name. The constructor
 * registers the same name again on the instance. `syntax` prints the value in hexadecimal, `image`
 * rearranges its bits for encoding, and `access` returns the immediate's own location.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class JUMP_IMM extends IsaPrimitive {
  static public final String NAME = "JUMP_IMM";

  static private final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, JUMP_IMM.class, Type.INT(20));
      // The argument name must equal the key that `create` looks up and that the constructor
      // registers, or `getArgument` will not find the operand.
      addArgument("imm", Type.INT(20));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate _imm = (Immediate) getArgument("imm", args);

      return new JUMP_IMM(_imm);
    }
  }

  static public final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm;

  public JUMP_IMM(final Immediate _imm) {
    imm = _imm;
    // Registers the operand under the same "imm" key declared in `Info`.
    addArgument("imm", _imm);
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars __tv = (TempVars) tempVars;
    // Formats the `BigInteger` returned with the flag false as hexadecimal, for example "0x1f"
    // when that value is 31.
    return String.format("0x%x",
               imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    // The four widths 1, 10, 1 and 8 add up to 20, so every immediate bit appears exactly once:
    // bit 19, then bits 9..0, then bit 10, then bits 18..11.
    final TempVars __tv = (TempVars) tempVars;
    // Bits in the order of the J-type immediate field.
    return String.format("%1s%10s%1s%8s",
               imm.access().bitField(19, 19).load().toString(),
               imm.access().bitField(9, 0).load().toString(),
               imm.access().bitField(10, 10).load().toString(),
               imm.access().bitField(18, 11).load().toString());
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe  = null;
    final TempVars __tv = (TempVars) tempVars;

  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tv = (TempVars) tempVars;

  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars __tv = (TempVars) tempVars;

  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tv = (TempVars) tempVars;

    // Hands out the immediate's location itself, so writes through it reach the stored operand.
    return annotate(imm.access(), __tv);
  }
}
