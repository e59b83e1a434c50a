/*
 * Models a compressed left shift by an immediate on a full X register, with an unsigned 6-bit
 * shift amount. The nested Info builds the op from arguments looked up by name, and its shortcut
 * builds the same op wrapped in an instruction16. syntax, image and action each call init first,
 * so the checks on rd and shamt run before any text, encoding or execution is produced. action
 * does no arithmetic itself; it hands the shift to slli, with rd as both destination and source.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_slli extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_slli", c_slli.class, null);
      addArgument("rd", X.INFO);
      // CARD(6) makes shamt unsigned and 6 bits wide, so 0 to 63; init further excludes 0.
      addArgument("shamt", Type.CARD(6));
      // The shortcut is registered under the "#root" key and lets the same arguments yield an
      // instruction16 that wraps this op.
      addShortcut(new Info_instruction16(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate shamt = (Immediate) getArgument("shamt", args);
      return new c_slli(rd, shamt);
    }
  }

  /**
   * Shared descriptor through which callers create c_slli objects from a map of named arguments.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Takes the same argument names and types as Info, but create returns the new c_slli inside an
   * instruction16.
   */
  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_slli", instruction16.class, null);
      addArgument("rd", X.INFO);
      addArgument("shamt", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate shamt = (Immediate) getArgument("shamt", args);
      return new instruction16(new c_slli(rd, shamt));
    }
  }

  public final X rd;
  public final Immediate shamt;

  public c_slli(final X rd, final Immediate shamt) {
    this.rd = rd;
    this.shamt = shamt;

    // Registers the operands under the same names the descriptors use, so the generic primitive
    // machinery can find them.
    addArgument("rd", rd);
    addArgument("shamt", shamt);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // The index is compared against 0 as a 5-bit value, so register 0 fails this check with the
    // message given.
    Execution.assertion(!rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)), "C.SLLI: rd == 0");
    Execution.assertion(
        !shamt.access().load().equals(Data.valueOf(Type.CARD(6), 0)),
        "C.SLLI(RV64C): shamt == 0");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    return String.format("c.slli %s, %d", rd.text(vars), shamt.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // The 16-character layout is "000", shamt bit 5, the 5-wide rd image, shamt bits 4..0, then
    // "10". For example, shamt 37 (binary 100101) puts "1" in the single bit and "00101" in the
    // low field.
    return String.format(
        "000%1s%5s%5s10",
        shamt.access().bitField(5, 5).load().toString(),
        rd.image(vars),
        shamt.access().bitField(4, 0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Passing rd twice makes the same register the destination and the source of slli; shamt is
    // rewrapped in a new Immediate over its own access.
    new slli(rd, rd, new Immediate(shamt.access()))
        .execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}
