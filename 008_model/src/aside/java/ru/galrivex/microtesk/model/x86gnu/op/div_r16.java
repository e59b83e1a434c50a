/*
 * Models a 16-bit divide of the 32-bit pair DX:AX by a 16-bit register operand. Info turns a named
 * argument map into this primitive, and its "#root" shortcut Info_instruction builds the same
 * primitive wrapped in an instruction. syntax and image render assembler text and a bit-string
 * encoding from op1. action builds the dividend in a temporary and divides it by the zero-extended
 * operand. It then records a 2-byte size and writes the quotient and remainder back only when the
 * quotient fits in 16 bits.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;

public final class div_r16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
          "div_r16",
          div_r16.class,
          null);

      addArgument("op1", R16.INFO);

      // Info_instruction reads the same "op1" key in its create, so it declares the identical
      // argument.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R16 op1 = getArgument("op1", arguments);

      return new div_r16(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
          "div_r16",
          instruction.class,
          null);

      addArgument("op1", R16.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R16 op1 = getArgument("op1", arguments);

      return new instruction(new div_r16(op1));
    }
  }

  /**
   * Shared descriptor through which callers look up and construct this primitive by name.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;

  /**
   * The operand is also registered under "op1", so the primitive's argument map mirrors the field.
   */
  public div_r16(final R16 op1) {
    this.op1 = op1;

    addArgument("op1", op1);
  }

  /**
   * init only casts tmp; syntax, image and action each call it first, so a non-TempVars argument
   * fails with ClassCastException.
   */
  @Override
  public void init(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
  }

  public String syntax(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    return String.format(
        "div %s",
        op1.text(tempVars)
        );
  }

  @Override
  public String image(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    // The encoding is a fixed bit prefix followed directly by the register operand's own bit
    // image.
    return String.format(
        "1111011111110%s",
        op1.image(tempVars)
        );
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tmp) {
    final PE p = (PE) pe;
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    tempVars.tmpdw_op1.access().bitField(15, 0).store(p.AX.access().load());
    tempVars.tmpdw_op1.access().bitField(31, 16).store(p.DX.access().load());
    // The quotient of the dividend by op1 zero-extended to 32 bits, e.g. 65536 / 2 = 32768. With
    // divisor 1 the quotient 65536 fails the check below.
    tempVars.tmpdw_op2.access().store(tempVars.tmpdw_op1.access().load().divide(Data.zeroExtend(TypeDefs.DWORD, op1.access(p, tempVars).load())));
    tempVars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    // AX and DX are written only when the 32-bit quotient is at most 65535. Otherwise both keep
    // their old values.
    if ((tempVars.tmpdw_op2.access().load().compareTo(Data.valueOf(TypeDefs.DWORD, 65535)) <= 0)) {

    // DX is written before AX, and op1 is reread in this line before the store, so the remainder
    // uses the original divisor even when op1 is DX. Writing AX first would change the divisor if
    // op1 were AX. Example: 65536 mod 2 = 0.
    p.DX.access().store(Data.coerce(TypeDefs.WORD, tempVars.tmpdw_op1.access().load().mod(Data.zeroExtend(TypeDefs.DWORD, op1.access(p, tempVars).load()))));
    // The coercion keeps the low 16 bits, which here is the whole quotient because of the guard.
    p.AX.access().store(Data.coerce(TypeDefs.WORD, tempVars.tmpdw_op2.access().load()));
    }
  }
}
