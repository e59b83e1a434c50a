/*
 * Formats a 12-bit offset two ways: syntax gives the signed decimal, and image gives the raw
 * value. lh, lhu, sd and sh each build one around their own imm and call text on it to print the
 * offset inside their assembly line.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.TempVars;

/**
 * Prints a 12-bit immediate as the signed decimal that the instructions apply, so 0xFFF reads -1.
 */
public final class print_imm12 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "print_imm12", print_imm12.class, null);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new print_imm12(imm);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm;

  public print_imm12(final Immediate imm) {
    this.imm = imm;
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // bigIntegerValue(true) reads the bits as signed. So 0x7FF prints 2047, 0x800 prints -2048 and
    // 0xFFF prints -1.
    return String.format("%d", imm.access().load().bigIntegerValue(true));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The padding is spaces on the left when the value's text is shorter than 12 characters. No
    // sign conversion is applied here.
    return String.format("%12s", imm.access().load().toString());
  }
}
