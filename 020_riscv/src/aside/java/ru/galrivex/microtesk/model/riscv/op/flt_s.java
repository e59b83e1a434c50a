/*
 * Models the single-precision strict less-than compare "flt.s": it builds assembly text and a
 * 32-character bit string, and executes the compare. Info yields the bare operation, and
 * Info_instruction, linked as the "#root" shortcut, yields it wrapped in an instruction. In
 * action, the low 32 bits of rs1 and rs2 are cast to FLOAT32 into the shared temporaries temp_fps
 * and temp_fps2. The values are compared, and rd receives 1 only when the first is strictly
 * smaller. A NaN in either operand makes rd 0 and raises an exception.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class flt_s extends IsaPrimitive {
  /**
   * create depends on the same argument names declared in this constructor.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "flt_s", flt_s.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);
      // The "#root" shortcut gives access to the instruction-wrapped factory.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      final FR rs2 = (FR) getArgument("rs2", args);
      return new flt_s(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "flt_s", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      final FR rs2 = (FR) getArgument("rs2", args);
      return new instruction(new flt_s(rd, rs1, rs2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;

  public final FR rs1;

  public final FR rs2;

  /**
   * Each operand is also registered by name so generic code can find it without the typed fields.
   */
  public flt_s(final X rd, final FR rs1, final FR rs2) {
    assert (X.INFO.isSupported(rd));
    assert (FR.INFO.isSupported(rs1));
    assert (FR.INFO.isSupported(rs2));
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.addArgument("rd", rd);
    this.addArgument("rs1", rs1);
    this.addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tmp0) {
    final TempVars tmp = (TempVars) tmp0;
    return String.format("flt.s %s, %s, %s",
        rd.syntax(tmp),
        rs1.syntax(tmp),
        rs2.syntax(tmp));
  }

  @Override
  public String image(final TemporaryVariables tmp0) {
    final TempVars tmp = (TempVars) tmp0;
    // The 7-bit prefix "1010000" marks single precision and the 3-bit field "001" marks strict
    // less-than; %5s left-pads shorter operand images with spaces.
    return String.format("1010000%5s%5s%3s%5s1010011",
        rs2.image(tmp),
        rs1.image(tmp),
        "001",
        rd.image(tmp));
  }

  public void action(final ProcessingElement pe0, final TemporaryVariables tmp0) {
    final PE pe = (PE) pe0;
    final TempVars tmp = (TempVars) tmp0;
    // Only the low 32 bits feed the FLOAT32 cast; any upper register bits are ignored.
    tmp.temp_fps.access().store(
        Data.cast(TypeDefs.FLOAT32,rs1.access(pe, tmp).bitField(31, 0).load()));
    tmp.temp_fps2.access().store(
        Data.cast(TypeDefs.FLOAT32,rs2.access(pe, tmp).bitField(31, 0).load()));
    // The unordered case is handled before compareTo, and rd is zeroed before the exception is
    // signaled.
    if(tmp.temp_fps.access().load().isNan() || tmp.temp_fps2.access().load().isNan()) {
      rd.access(pe, tmp).store(Data.valueOf(TypeDefs.XWORD, 0));
      Execution.exception("Invalid Operation: flt_s");
    }else if(tmp.temp_fps.access().load().compareTo(tmp.temp_fps2.access().load()) < 0) {
      rd.access(pe, tmp).store(Data.valueOf(TypeDefs.XWORD, 1));
    }else {
      rd.access(pe, tmp).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
  }
}
