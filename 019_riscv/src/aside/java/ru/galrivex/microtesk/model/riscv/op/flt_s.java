/*
 * Models a less-than comparison of two single-precision values held in FR registers, and writes 1
 * or 0 into an X register. Info builds a bare flt_s, and its "#root" shortcut Info_instruction
 * builds the same operation wrapped in an instruction. syntax and image render the operation as
 * text and as encoding fields. action reinterprets the low word of each operand, rejects NaN,
 * compares and stores the flag. The values pass through the shared temporaries temp_fps and
 * temp_fps2, which are separate from the double-precision pair used by flt_d.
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
   * Descriptor for the bare flt_s. Because of the shortcut registered here, one argument map can
   * also be turned into an instruction-wrapped flt_s.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "flt_s", flt_s.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = getArgument("rd", args);
      final FR rs1 = getArgument("rs1", args);
      final FR rs2 = getArgument("rs2", args);
      return new flt_s(rd, rs1, rs2);
    }
  }

  /**
   * Has the same three arguments as Info, but create places the new flt_s inside an instruction.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "flt_s", instruction.class, null);
      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.FR.INFO);
      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.FR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = getArgument("rd", args);
      final FR rs1 = getArgument("rs1", args);
      final FR rs2 = getArgument("rs2", args);
      return new instruction(new flt_s(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final FR rs1;
  public final FR rs2;

  /**
   * The operand kinds are checked only with Java assertions enabled. addArgument then stores each
   * operand by the name that getArgument looks up.
   */
  public flt_s(final X rd, final FR rs1, final FR rs2) {
    assert X.INFO.isSupported(rd);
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
    final TempVars t = (TempVars)tempVars;
    return String.format("flt.s %s, %s, %s", rd.text(t), rs1.text(t), rs2.text(t));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars t = (TempVars)tempVars;
    // Fields go in this order: leading constant, rs2, rs1, the 3-character constant, rd and
    // opcode, with widths 7+5+5+3+5+7 = 32. The leading constant ends in 0 here and in 1 in flt_d.
    return String.format("%7s%5s%5s%3s%5s%7s", "1010000", rs2.image(t), rs1.image(t), "001", rd.image(t), "1010011");
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars t = (TempVars)tempVars;
    // Only bits 31..0 of each FR are reinterpreted as FLOAT32, so the upper part of a wider
    // register plays no part in the comparison.
    t.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(pe, t).bitField(31, 0).load()));
    t.temp_fps2.access().store(Data.cast(TypeDefs.FLOAT32, rs2.access(pe, t).bitField(31, 0).load()));
    // If either value is NaN, rd is set to 0 first and then Execution.exception is called with a
    // message that, unlike flt_d's, does not name the operation.
    if (t.temp_fps.access().load().isNan() || t.temp_fps2.access().load().isNan()) {
      rd.access(pe, t).store(Data.valueOf(TypeDefs.XWORD, 0));
      Execution.exception("Invalid Operation");
    } else if (t.temp_fps.access().load().compareTo(t.temp_fps2.access().load()) < 0) {
      // compareTo < 0 means rs1 < rs2. For example, -1.5 against 0.5 stores 1.
      rd.access(pe, t).store(Data.valueOf(TypeDefs.XWORD, 1));
    } else {
      // Reached when the operands are equal or rs1 is greater. For example, 3.0 against 1.0 stores
      // 0.
      rd.access(pe, t).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
  }
}
