/*
 * Models a PC-relative 64-bit FP load expanded into two instructions: an auipc that writes an
 * upper address part into rt, and an fld that uses rt as its base with the low 12 bits as offset.
 * init prepares delta, and syntax, image and action each call it before using the offset. image
 * concatenates the encodings of the two generated ops, while action executes them in order, each
 * wrapped in an instruction. Info registers no "#root" shortcut, so the instruction wrappers are
 * created here in action.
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
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * Floating-Point Load Doubleword from a PC-relative address,
 * expanded into an <b>auipc</b> and an <b>fld</b> using <i>rt</i> as the base register.
 */
public final class fld_global extends IsaPrimitive {
  public final F rd;
  public final IsaPrimitive delta;
  public final X rt; 

  /**
   * Takes rd as an F operand, delta as a DELTA operand, and rt as the X register that receives the
   * auipc result.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "fld_global", fld_global.class, null);
      addArgument("rd", F.INFO);
      addArgument("delta", DELTA.INFO);
      addArgument("rt", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final F rd = (F) getArgument("rd", arguments);
      final IsaPrimitive delta = getArgument("delta", arguments);
      final X rt = (X) getArgument("rt", arguments);

      return new fld_global(rd, delta, rt);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public fld_global(final F rd, final IsaPrimitive delta, final X rt) {
    this.rd = rd;
    this.delta = delta;
    this.rt = rt;

    addArgument("rd", rd);
    addArgument("delta", delta);
    addArgument("rt", rt);
  }

  /**
   * Delegates to delta.init, so delta must be ready before its text or value is read. That is why
   * every other method calls this first.
   */
  @Override
  public void init(TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    delta.init(tempVars);
  }

  @Override
  public String syntax(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    init(tempVars);
    return String.format("fld %s, %s, %s",
        rd.text(tempVars),
        delta.text(tempVars),
        rt.text(tempVars));
  }

  @Override
  public String image(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    init(tempVars);
    // The auipc immediate is delta bits 31..12 plus delta bit 11 zero-extended, which compensates
    // for fld sign-extending bits 11..0. This method reads the offset from tmp_delta.
    return String.format("%s%s",
        (new auipc(
            rt, 
            new Immediate(
                tempVars.tmp_delta.access().bitField(31, 12).load()
                .add(Data.zeroExtend(Type.CARD(20),tempVars.tmp_delta.access().bitField(11, 11).load()))))).image(tempVars),
            (new fld(rd, rt, 
                new Immediate(tempVars.tmp_delta.access().bitField(11, 0)))).image(tempVars));
  }

  /**
   * Worked example: for delta 0x1800, bits 31..12 give 1 and bit 11 adds 1, so auipc gets 2. Under
   * RISC-V auipc semantics rt becomes pc + 0x2000, and fld's offset 0x800 sign-extends to -0x800,
   * reaching pc + 0x1800.
   */
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tempVars = (TempVars) tv;

    // The auipc must execute before the fld, because the fld reads rt as its base register.
    init(tempVars);  
    (new instruction(
        new auipc(
            rt, 
            new Immediate(
                delta.access(pe, tempVars).bitField(31, 12).load()
                .add(Data.zeroExtend(Type.CARD(20),delta.access(pe, tempVars).bitField(11, 11).load())))))).execute(pe, tempVars);
    (new instruction(
        new fld(rd, rt, 
            new Immediate(delta.access(pe, tempVars).bitField(11, 0))))).execute(pe, tempVars);
  }
}
