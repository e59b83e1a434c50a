/*
 * Loads into rd an address formed from the current PC and a delta, by splitting the delta across
 * an auipc and an addi. init must run before the delta is used, and syntax, image and action each
 * call it first. image reads the split fields from the shared tmp_delta temporary, while action
 * reads them from the delta operand itself.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class la extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "la", la.class, null );
      addArgument("rd", X.INFO);
      addArgument("delta", DELTA.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final X rd = (X) getArgument("rd", args);
      final IsaPrimitive delta = getArgument("delta", args);
      return new la(rd, delta);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive delta;

  public la(X rd, IsaPrimitive delta) {
    this.rd = rd;
    this.delta = delta;
    addArgument("rd", rd);
    addArgument("delta", delta);
  }

  public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    delta.init(vars);
  }

  public String syntax(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format( "la %s, %s", rd.text(vars), delta.text(vars));
  }

  public String image(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The upper part is bits 31..12 plus bit 11 because addi sign-extends its 12-bit field: for
    // delta 0x12345FFF the upper part is 0x12345 + 1 = 0x12346 and the low part 0xFFF adds -1,
    // giving back 0x12345FFF.
    return String.format( "%s%s", new auipc(rd, new Immediate(vars.tmp_delta.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), vars.tmp_delta.access().bitField(11, 11).load())))).image(vars), new addi(rd, rd, new Immediate(vars.tmp_delta.access().bitField(11, 0))).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars ) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Each step runs inside an instruction, so each goes through the register-zero reset and the
    // PC step; addi then reads the rd that auipc has just written.
    new instruction(new auipc(rd, new Immediate(delta.access(pe, vars).bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), delta.access(pe, vars).bitField(11, 11).load()))))).execute(pe, vars);
    new instruction(new addi(rd, rd, new Immediate(delta.access(pe, vars).bitField(11, 0)))).execute(pe, vars);
  }
}
