/*
 * Models eqv with the record bit cleared: init writes 0 into the shared Rc temporary, then syntax,
 * image and action each call init and delegate to a new eqv_general whose Rc_op wraps that
 * temporary, so only the "eqv " mnemonic is added here. Info builds the op from named ra, rs and
 * rb arguments and registers Info_instruction under "#root" to build the same op already wrapped
 * in an instruction.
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

public final class eqv extends IsaPrimitive {
  /**
   * The argument names declared here are the keys that create reads back, so both lists must
   * match.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "eqv", eqv.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      return new eqv(ra, rs, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "eqv", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      return new instruction(new eqv(ra, rs, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final R rb;

  public eqv(R ra, R rs, R rb) {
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

    // Storing 0 rather than 1 is the only behavioral difference from eqv_d; eqv_general reads this
    // bit to skip the CR0 update and prints it as the last image field.
    vars__.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    // init has to run first so that the Immediate built below sees this op's Rc value, not one
    // left earlier in the shared temporaries.
    init(vars__);

    return String.format("eqv %s",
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

    // With Rc at 0, eqv_general writes the result into ra and leaves the CR0 fields unchanged.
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
