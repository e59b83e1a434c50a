package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
import ru.galrivex.microtesk.model.riscv.mode.F;

/**
 * Narrows the double in rs1 to a single stored in the low 32 bits of rd. It has no rounding-mode
 * operand.
 */
public final class fcvt_s_d extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_s_d", fcvt_s_d.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final F rd = (F) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      return new fcvt_s_d(rd, rs1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_s_d", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final F rd = (F) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      return new instruction(new fcvt_s_d(rd, rs1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /** Argument members */
  public final F rd;
  public final F rs1;

  public fcvt_s_d(final F rd, final F rs1) {
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempvars) {
    final TempVars vars = (TempVars) tempvars;
    return String.format("fcvt.s.d %s, %s", rd.text(vars), rs1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempvars) {
    final TempVars vars = (TempVars) tempvars;
    // The rounding-mode field is always encoded as 0 (round to nearest, even) rather than taken
    // from an operand, as DecoderFcvt_s_d expects; "00001" fills the rs2 slot.
    return String.format("0100000%5s%5s%3s%5s1010011", "00001", rs1.image(vars), Data.valueOf(Type.CARD(3), 0).toString(), rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempvars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempvars;
    // All 64 bits of rs1 are read as a FLOAT64 value. rs1 is read before rd is cleared, so the
    // source is intact even if both name the same register.
    vars.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe, vars).bitField(63, 0).load()));
    // All 64 bits are cleared next, so the upper half of rd is zero after only the low half is
    // written.
    rd.access(pe, vars).store(Data.valueOf(Type.CARD(64), 0));
    // The narrowing runs under mode 0 (round to nearest, even), the one the image encodes; the
    // saved global mode is restored afterwards.
    vars.tmp_ui3.access().store(Data.valueOf(Type.CARD(3), Execution.float_rounding_mode.load()));
    new setSFRoundingMode(new Immediate(Data.valueOf(Type.CARD(3), 0))).execute(pe, vars);
    rd.access(pe, vars).bitField(31, 0).store(Data.floatToFloat(TypeDefs.FLOAT32, vars.temp_fpd.access().load()));
    Execution.float_rounding_mode.store(vars.tmp_ui3.access().load());
  }
}
