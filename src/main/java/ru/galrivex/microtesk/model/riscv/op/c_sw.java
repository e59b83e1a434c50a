/*
 * Models a compressed store-word whose data register rs2 and base register rs1 are both CX
 * registers, with a 7-bit unsigned byte offset. Info and its instruction16 shortcut build the op
 * from the named arguments rs2, rs1 and offset, in that order. syntax, image and action call init
 * first, so an offset that is not a multiple of 4 is rejected before anything else happens. action
 * rebuilds full register numbers by adding 8 to each index and rebuilds the offset as a 12-bit
 * value, then delegates the store to sw.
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

public final class c_sw extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_sw", c_sw.class, null);
      addArgument("rs2", CX.INFO);
      addArgument("rs1", CX.INFO);
      // CARD(7) allows 0 to 127; with the alignment check in init, only multiples of 4 from 0 to
      // 124 pass.
      addArgument("offset", Type.CARD(7));
      // Registered under "#root", the shortcut builds the same three arguments into an
      // instruction16.
      addShortcut(new Info_instruction16(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final CX rs2 = (CX) getArgument("rs2", args);
      final CX rs1 = (CX) getArgument("rs1", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new c_sw(rs2, rs1, offset);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_sw", instruction16.class, null);
      addArgument("rs2", CX.INFO);
      addArgument("rs1", CX.INFO);
      addArgument("offset", Type.CARD(7));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final CX rs2 = (CX) getArgument("rs2", args);
      final CX rs1 = (CX) getArgument("rs1", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction16(new c_sw(rs2, rs1, offset));
    }
  }

  public final CX rs2;
  public final CX rs1;
  /**
   * A byte offset; its two low bits are not stored in the encoding.
   */
  public final Immediate offset;

  public c_sw(final CX rs2, final CX rs1, final Immediate offset) {
    this.rs2 = rs2;
    this.rs1 = rs1;
    this.offset = offset;

    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
    addArgument("offset", offset);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // The low two bits must be 0, which makes the offset word-aligned; for example, 68 passes and
    // 70 fails.
    Execution.assertion(
        offset.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0)),
        "C.SW: offset<1..0> != 0");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Uses base-plus-displacement text, for example "c.sw <rs2>, 68(<rs1>)".
    return String.format(
        "c.sw %s, %d(%s)",
        rs2.text(vars), offset.access().load().bigIntegerValue(), rs1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Layout: "110", offset bits 5..3, the rs1 image, offset bit 2, offset bit 6, the rs2 image,
    // "00". For 68 (binary 1000100), bits 5..3 are "000", bit 2 is "1" and bit 6 is "1".
    return String.format(
        "110%3s%3s%1s%1s%3s00",
        offset.access().bitField(5, 3).load().toString(),
        rs1.image(vars),
        offset.access().bitField(2, 2).load().toString(),
        offset.access().bitField(6, 6).load().toString(),
        rs2.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // The data and base registers are each the index plus 8. The offset takes bits 6..2,
    // zero-extends them to 12 bits and shifts left by 2; for example, 68 gives 10001 = 17, and 17
    // shifted left by 2 is 68 again.
    new sw(
            new X(
                new Immediate(
                    Data.zeroExtend(Type.CARD(5), rs2.i.access().load())
                        .add(Data.valueOf(Type.CARD(5), 8)))),
            new X(
                new Immediate(
                    Data.zeroExtend(Type.CARD(5), rs1.i.access().load())
                        .add(Data.valueOf(Type.CARD(5), 8)))),
            new Immediate(
                Data.zeroExtend(Type.CARD(12), (offset.access().bitField(6, 2).load()))
                    .shiftLeft(Data.valueOf(Type.CARD(12), 2))))
        .execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}
