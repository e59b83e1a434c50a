/*
 * Models eqv with the record bit set: init writes 1 into the shared Rc temporary, then syntax,
 * image and action each call init and delegate to a new eqv_general whose Rc_op wraps that
 * temporary, adding only the "eqv. " mnemonic. Info builds the op from named ra, rs and rb
 * arguments, and the Info_instruction shortcut registered under "#root" builds the same op already
 * wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class eqv_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "eqv_d", eqv_d.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      // Through this shortcut a caller can get the instruction-wrapped form directly from the same
      // three arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      return new eqv_d(ra, rs, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "eqv_d", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      return new instruction(new eqv_d(ra, rs, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final R rb;

  public eqv_d(R ra, R rs, R rb) {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    this.addArgument("ra", ra);
    this.addArgument("rs", rs);
    this.addArgument("rb", rb);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The 1 stored here makes eqv_general update CR0 after writing ra, and it also becomes the
    // final bit of the image.
    vars__.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The dot in the mnemonic marks the record form; the operand list comes from eqv_general.text,
    // which is computed after init has set Rc.
    return String.format("eqv. %s",
      new eqv_general(
        new Immediate(vars__.Rc.access()), ra, rs, rb
      ).text(vars__)
    );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    return String.format("%s",
      new eqv_general(
        new Immediate(vars__.Rc.access()), ra, rs, rb
      ).image(vars__)
    );
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The delegation is the same as in eqv, but because Rc is 1, the CR0 LT, GT, EQ and SO fields
    // are rewritten from the result.
    new eqv_general(
      new Immediate(vars__.Rc.access()), ra, rs, rb
    ).execute(pe__, vars__);
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
