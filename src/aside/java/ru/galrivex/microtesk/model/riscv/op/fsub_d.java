/*
 * Models the double-precision floating-point subtract fsub.d on FR registers. Info builds a bare
 * operation and Info_instruction, registered as the "#root" shortcut, builds it wrapped in
 * instruction; both read rd, rs1 and rs2 from the argument map. action reinterprets the low 64
 * bits of rs1 and rs2 as FLOAT64 and subtracts rs2 from rs1 into the shared temporary temp_fpd. It
 * then writes that result into rd. fsub_s follows the same shape with 32-bit values.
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

public final class fsub_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "fsub_d",
        fsub_d.class,
        null);

      addArgument("rd", FR.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);

      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Each cast throws ClassCastException if the map holds a different primitive kind under that
      // name.
      final FR rd = (FR) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      final FR rs2 = (FR) getArgument("rs2", args);

      return new fsub_d(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "fsub_d",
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

      return new instruction(new fsub_d(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final FR rd;
  public final FR rs1;
  public final FR rs2;

  public fsub_d(final FR rd, final FR rs1, final FR rs2) {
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

    return String.format("fsub.d %s, %s, %s",
      rd.syntax(vars),
      rs1.syntax(vars),
      rs2.syntax(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Fields run from the most significant bit: the fixed 7-bit function code, rs2, rs1, a 3-bit
    // rounding-mode field always set to 0, rd, and the opcode. fsub_s differs only in the last bit
    // of the leading literal.
    return String.format("0000101%s%s%3s%s1010011",
      rs2.image(vars),
      rs1.image(vars),
      Data.valueOf(Type.CARD(3), 0).toString(),
      rd.image(vars)
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The result is kept in temp_fpd rather than computed straight into rd because rd is cleared
    // first. When rd names the same register as rs1 or rs2, computing after the clear would read
    // zero.
    vars.temp_fpd.access().store(
          Data.cast(TypeDefs.FLOAT64, rs1.access(pe, vars).bitField(63, 0).load())
             .subtract(Data.cast(TypeDefs.FLOAT64, rs2.access(pe, vars).bitField(63, 0).load()))
       );

    // Clear the whole register, then write the result into its low 64 bits.
    rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD,0));
    // Bits above 63, if the register has any, keep the zero from the preceding store.
    rd.access(pe, vars).bitField(63, 0).store(vars.temp_fpd.access().bitField(63, 0).load());
  }
}
