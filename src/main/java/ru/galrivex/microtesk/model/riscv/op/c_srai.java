/*
 * Models a compressed arithmetic right shift by an immediate, where the register operand is a
 * compressed CX register rather than a full X register. Info and its instruction16 shortcut build
 * the op from named arguments, and a wrapped copy can be made directly. syntax, image and action
 * call init first, so a shamt of 0 is rejected before output or execution. action converts the CX
 * index into a full register number by adding 8, then delegates the shift to srai with that
 * register as both destination and source.
 */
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
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_srai extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_srai", c_srai.class, null);
      // Declared as CX, so rd must be a compressed register operand, not any X register.
      addArgument("rd", CX.INFO);
      // Unsigned 6-bit shift amount, 0 to 63; init excludes 0.
      addArgument("shamt", Type.CARD(6));
      addShortcut(new Info_instruction16(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final CX rd = (CX) getArgument("rd", args);
      final Immediate shamt = (Immediate) getArgument("shamt", args);
      return new c_srai(rd, shamt);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_srai", instruction16.class, null);
      addArgument("rd", CX.INFO);
      addArgument("shamt", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final CX rd = (CX) getArgument("rd", args);
      final Immediate shamt = (Immediate) getArgument("shamt", args);
      return new instruction16(new c_srai(rd, shamt));
    }
  }

  public final CX rd;
  public final Immediate shamt;

  public c_srai(final CX rd, final Immediate shamt) {
    this.rd = rd;
    this.shamt = shamt;

    addArgument("rd", rd);
    addArgument("shamt", shamt);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Only shamt is checked here; unlike c_slli, there is no check on rd.
    Execution.assertion(
        !shamt.access().load().equals(Data.valueOf(Type.CARD(6), 0)),
        "C.SRAI(RV64C): shamt == 0");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // The shift amount is printed as a decimal number taken from its BigInteger value, not as
    // bits.
    return String.format("c.srai %s, %d", rd.text(vars), shamt.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Layout: "100", shamt bit 5, "01", the rd image in a field at least 3 wide, shamt bits 4..0,
    // then "01". c_srli differs only in the "01" after shamt bit 5, which it writes as "00".
    return String.format(
        "100%1s01%3s%5s01",
        shamt.access().bitField(5, 5).load().toString(),
        rd.image(vars),
        shamt.access().bitField(4, 0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Each register operand zero-extends the CX index to 5 bits and adds 8, so index 3 becomes
    // register 11. The same expression is built twice, giving srai one register as destination and
    // source.
    new srai(
            new X(
                new Immediate(
                    Data.zeroExtend(Type.CARD(5), rd.i.access().load())
                        .add((Data.valueOf(Type.CARD(5), 8))))),
            new X(
                new Immediate(
                    Data.zeroExtend(Type.CARD(5), rd.i.access().load())
                        .add((Data.valueOf(Type.CARD(5), 8))))),
            new Immediate(shamt.access()))
        .execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}
