/*
 * Models a compressed register-register subtract in which both operands are CX registers. Info
 * builds the op from the named arguments rd and rs2, and its instruction16 shortcut builds the
 * same op inside an instruction16. There are no operand constraints: init is empty, and syntax,
 * image and action do not call it. action turns each compressed index into a full register by
 * adding 8, then delegates the arithmetic to sub.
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
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_sub extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_sub", c_sub.class, null);
      addArgument("rd", CX.INFO);
      // Both operands are compressed registers, so both need the plus-8 mapping in action.
      addArgument("rs2", CX.INFO);
      addShortcut(new Info_instruction16(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final CX rd = (CX) getArgument("rd", args);
      final CX rs2 = (CX) getArgument("rs2", args);
      return new c_sub(rd, rs2);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Same arguments as Info; create wraps the new c_sub in an instruction16.
   */
  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_sub", instruction16.class, null);
      addArgument("rd", CX.INFO);
      addArgument("rs2", CX.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final CX rd = (CX) getArgument("rd", args);
      final CX rs2 = (CX) getArgument("rs2", args);
      return new instruction16(new c_sub(rd, rs2));
    }
  }

  public final CX rd;
  public final CX rs2;

  public c_sub(final CX rd, final CX rs2) {
    this.rd = rd;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs2", rs2);
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Both operands are printed with their own text form, separated by a comma.
    return String.format("c.sub %s, %s", rd.text(vars), rs2.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Layout: "100011", the rd image, "00", the rs2 image, "01". c_subw differs only in the fourth
    // bit, which is "1" there.
    return String.format("100011%3s00%3s01", rd.image(vars), rs2.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // rd's register is passed as the first two operands and rs2's register as the third. For
    // example, rd index 0 and rs2 index 7 give registers 8, 8 and 15.
    new sub(
            new X(
                new Immediate(
                    Data.zeroExtend(Type.CARD(5), rd.i.access().load())
                        .add(Data.valueOf(Type.CARD(5), 8)))),
            new X(
                new Immediate(
                    Data.zeroExtend(Type.CARD(5), rd.i.access().load())
                        .add(Data.valueOf(Type.CARD(5), 8)))),
            new X(
                new Immediate(
                    Data.zeroExtend(Type.CARD(5), rs2.i.access().load())
                        .add(Data.valueOf(Type.CARD(5), 8)))))
        .execute(pe, vars);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
