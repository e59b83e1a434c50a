/*
 * Models the single-to-double floating-point register conversion for test generation. Each
 * instance produces its assembly text, a 32-character binary encoding and its effect on the
 * register file. The nested Info descriptor declares the two F operands and builds the op from a
 * map of named arguments. Its shortcut builds the same op already wrapped in an instruction. The
 * action copies rs1 into the shared temporary temp_fps before it writes rd, so both operands may
 * name one register.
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
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fcvt_d_s extends IsaPrimitive {
  /**
   * Descriptor published as INFO. The names passed to addArgument are the keys that create later
   * reads from the argument map, so the two must stay in step.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_d_s", fcvt_d_s.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      // Registers Info_instruction as a shortcut under the "#root" context. That descriptor's
      // create returns this op wrapped in an instruction instead of the bare op.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The cast throws ClassCastException if the map holds a non-F primitive under "rd".
      final F rd = (F) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      return new fcvt_d_s(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_d_s", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final F rd = (F) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      return new instruction(new fcvt_d_s(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final F rs1;

  /**
   * Besides keeping the operands in fields, registers each one under the same name the descriptor
   * declared.
   */
  public fcvt_d_s(final F rd, final F rs1) {
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("fcvt.d.s %s, %s", rd.text(vars), rs1.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Fields run from bit 31 down: a 7-bit literal, a fixed 00000 slot, rs1, a 3-bit field
    // formatted from a zero CARD(3) value, rd, and the 7-bit literal 1010011. That makes 32
    // characters when each operand image is 5 characters. %5s would pad a shorter image with
    // leading spaces.
    return String.format(
        "0100001" + "%5s" + "%5s" + "%3s" + "%5s" + "1010011",
        "00000",
        rs1.image(vars),
        Data.valueOf(Type.CARD(3), 0).toString(),
        rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE proc = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Only the low 32 bits of rs1 are read. They are held in temp_fps as a single-precision value
    // until the widening store, so rd may name the same register.
    vars.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(proc, vars).bitField(31, 0).load()));
    // Clears the whole destination register before bits 63..0 receive the converted value.
    rd.access(proc, vars).store(Data.valueOf(Type.CARD(64), 0));
    // Unlike the float-to-integer conversions, this action neither installs a rounding mode nor
    // calls the exception-flag processing.
    rd.access(proc, vars).bitField(63, 0).store(Data.floatToFloat(TypeDefs.FLOAT64, vars.temp_fps.access().load()));
  }
}
