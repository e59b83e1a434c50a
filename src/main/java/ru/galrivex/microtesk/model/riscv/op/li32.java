/*
 * Pseudo-instruction that loads a 32-bit immediate into register rd by expanding it into a lui
 * followed by an addi on rd. syntax prints the one-line li form, while image and action derive the
 * same two sub-instructions from imm, so the encoding and the simulated effect must be changed
 * together.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class li32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "li32", li32.class, null);

      addArgument("rd", X.INFO);
      addArgument("imm", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new li32(rd, imm);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final Immediate imm;

  public li32(
      final X rd,
      final Immediate imm) {
    this.rd = rd;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Prints the whole immediate in hex as a single li line, not the two-instruction expansion
    // that image emits.
    return String.format("li %s, 0x%x", rd.text(vars), imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Bit 11 of imm is added to bits 31..12 because addi takes its 12-bit immediate as signed:
    // when bit 11 is set, addi subtracts 0x1000, and the extra 1 in the lui part restores it.
    // Example: imm 0x00000800 gives lui 1 (rd = 0x1000), then addi 0x800, that is -2048, leaving
    // 0x800.
    return String.format("%s%s",
                         new lui(rd, new Immediate(imm.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), imm.access().bitField(11, 11).load())))).image(vars),
                         new addi(rd, rd, new Immediate(imm.access().bitField(11, 0))).image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Runs the same lui/addi pair as image, in that order; addi reads rd, so lui must go first.
    new instruction(new lui(rd, new Immediate(imm.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), imm.access().bitField(11, 11).load())))))
        .execute(pe, vars);
    new instruction(new addi(rd, rd, new Immediate(imm.access().bitField(11, 0)))).execute(pe, vars);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
