/*
 * Pseudo-instruction that loads a 64-bit immediate into rd as a chain of narrower steps: li32
 * loads the upper 32 bits, then three shift-left/or pairs append the lower 32 bits in chunks of
 * 11, 11 and 10 bits. image concatenates the encodings of those steps and action executes them in
 * the same order, so the two must be edited together. The shifts total 32, which moves the li32
 * result into bits 63..32 and shifts out anything above.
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

public final class li64 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "li64", li64.class, null);

      addArgument("rd", X.INFO);
      addArgument("imm", TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new li64(rd, imm);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final Immediate imm;

  public li64(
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

    return String.format("li %s, 0x%x", rd.text(vars), imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // The seven parts are li32's own two-instruction image followed by three slli/ori pairs, so
    // nine encodings in all.
    return String.format("%s%s%s%s%s%s%s",
                         new li32(rd, new Immediate(imm.access().bitField(63, 32))).image(vars),
                         new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11))).image(vars),
                         new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(31, 21).load()))).image(vars),
                         new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11))).image(vars),
                         new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(20, 10).load()))).image(vars),
                         new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 10))).image(vars),
                         new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(9, 0).load()))).image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // li32 is executed directly rather than wrapped in instruction, because its own action already
    // runs lui and addi as instructions. Example for imm 0x0000000100000FFF: rd becomes 1, then
    // 0x800, 0x800, 0x400000, 0x400003, 0x100000C00 and finally 0x100000FFF.
    new li32(rd, new Immediate(imm.access().bitField(63, 32))).execute(pe, vars);
    new instruction(new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11)))).execute(pe, vars);
    new instruction(new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(31, 21).load())))).execute(pe, vars);
    new instruction(new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11)))).execute(pe, vars);
    new instruction(new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(20, 10).load())))).execute(pe, vars);
    new instruction(new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 10)))).execute(pe, vars);
    new instruction(new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(9, 0).load())))).execute(pe, vars);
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
