/*
 * Models the single-precision floating-point subtract fsub.s on FR registers, built the same way
 * as fsub_d: Info gives a bare operation and Info_instruction, the "#root" shortcut, wraps it in
 * instruction. action reads only bits 31..0 of rs1 and rs2 as FLOAT32 values and computes rs1
 * minus rs2 into the shared temporary temp_fps. It then stores the result into rd with every
 * higher bit zeroed.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.riscv.mode.FR;

public final class fsub_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "fsub_s",
        fsub_s.class,
        null);

      addArgument("rd", FR.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);

      // With the shortcut, a caller can create the whole instruction from rd, rs1 and rs2 without
      // building the inner operation separately.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rd = (FR) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      final FR rs2 = (FR) getArgument("rs2", args);

      return new fsub_s(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "fsub_s",
        instruction.class,
        null);

      addArgument("rd", FR.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rd = (FR) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      final FR rs2 = (FR) getArgument("rs2", args);

      return new instruction(new fsub_s(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final FR rd;
  public final FR rs1;
  public final FR rs2;

  /**
   * Operand checks run only with assertions enabled; otherwise the FR values are accepted as
   * given.
   */
  public fsub_s(final FR rd, final FR rs1, final FR rs2) {
    assert FR.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs1);
    assert FR.INFO.isSupported(rs2);

    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    return String.format("fsub.s %s, %s, %s",
      rd.syntax(vars),
      rs1.syntax(vars),
      rs2.syntax(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Same layout as fsub_d except that the leading literal ends in 0, which selects single
    // precision: 0000100, rs2, rs1, a zero 3-bit rounding mode, rd, then opcode 1010011.
    return String.format("0000100%s%s%3s%s1010011",
      rs2.image(vars),
      rs1.image(vars),
      Data.valueOf(Type.CARD(3), 0).toString(),
      rd.image(vars)
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Only bits 31..0 of each source are read, so anything stored above them in rs1 or rs2 has no
    // effect on the result.
    vars.temp_fps.access().store(
          Data.cast(TypeDefs.FLOAT32, rs1.access(pe, vars).bitField(31, 0).load())
             .subtract(Data.cast(TypeDefs.FLOAT32, rs2.access(pe, vars).bitField(31, 0).load()))
       );

    // Clear the whole register, then write the result into its low 32 bits.
    rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD,0));
    // Storing into rd comes last, so a destination that equals a source is not cleared before the
    // subtraction reads it. With a 64-bit register, bits 63..32 end up zero.
    rd.access(pe, vars).bitField(31, 0).store(vars.temp_fps.access().bitField(31, 0).load());
  }
}
