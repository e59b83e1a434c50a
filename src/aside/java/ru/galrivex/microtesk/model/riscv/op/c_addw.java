/*
 * Models compressed C.ADDW over two X operands. init requires both to have indices 8..15. syntax,
 * image and action call it first, then print the assembly text, build the 16-bit encoding from the
 * low three bits of each index, or execute addw with rd as destination and first source. Info
 * builds the bare operation, and its shortcut builds it inside an instruction16.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * C.ADDW adds the values in registers <i>rd'</i> and <i>rs2'</i>, produces a 32-bit result,
 * then sign-extends the result. C.ADDW expands into
 * addw <i>rd'</i>, <i>rd'</i>, <i>rs2'</i>.
 */
public final class c_addw extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "c_addw", c_addw.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      // The shortcut under "#root" declares the same "rd" and "rs2", so one argument map builds
      // either form.
      addShortcut(new Info_instruction16(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new c_addw(rd, rs2);
    }
  }

  private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {

    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_addw", instruction16.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new instruction16(new c_addw(rd, rs2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs2;

  public c_addw(final X rd, final X rs2) {

    this.rd = rd;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs2", rs2);
  }

  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Requiring bits 4..3 to equal 01 pins rd's index to 8..15; for example, 10 is 01010. image
    // keeps only the low three bits, 010, and adding 8 recovers 10, which would not hold for any
    // other index.
    Execution.assertion(rd.i.access().bitField(4, 3).load().equals(Data.valueOf(Type.CARD(2), 1)),
        "C.ADDW: 16-bit opcode: only registers x8-x15 are allowed!");
    // rs2 gets the same check because it is encoded the same three-bit way.
    Execution.assertion(rs2.i.access().bitField(4, 3).load().equals(Data.valueOf(Type.CARD(2), 1)),
        "C.ADDW: 16-bit opcode: only registers x8-x15 are allowed!");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("c.addw %s, %s", rd.text(vars), rs2.text(vars));
  }

  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Fields in order: fixed 100111, rd.i[2:0], fixed 01, rs2.i[2:0], fixed 01; the widths
    // 6+3+2+3+2 total 16.
    return String.format("100111%3s01%3s01", rd.i.access().bitField(2, 0).load().toString(),
        rs2.i.access().bitField(2, 0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // rd is passed twice, as destination and first source, so its old value is one of the addends.
    new addw(rd, rd, rs2).execute(pe, vars);
  }
}
