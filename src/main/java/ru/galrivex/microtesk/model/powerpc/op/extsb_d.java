/*
 * Models extsb. as a thin front end to extsb_general. init writes 1 into the shared temporary Rc.
 * syntax, image and action then wrap that temporary in an Immediate and pass it, with ra and rs,
 * to a fresh extsb_general, which does the formatting, encoding and execution. With Rc at 1, the
 * general form also updates CR0 from the result. Info builds the op from named arguments, and its
 * shortcut Info_instruction builds it wrapped in an instruction.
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

public final class extsb_d extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "extsb_d", extsb_d.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);

      // The "#root" shortcut lets the same two registers build a whole instruction.
      addShortcut(new Info_instruction(),
                  "#root" //$NON-NLS-1$ shortcut for instruction
      );
    }

    /**
     * Operands are fetched by schema name and cast to R, so a wrong kind fails here with
     * ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args); //$NON-NLS-1$
      final R rs = (R) getArgument("rs", args); //$NON-NLS-1$
      return new extsb_d(ra, rs);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "extsb_d", instruction.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args); //$NON-NLS-1$
      final R rs = (R) getArgument("rs", args); //$NON-NLS-1$
      // Same operands, with the new op wrapped in an instruction.
      return new instruction(new extsb_d(ra, rs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;

  public extsb_d(final R ra, final R rs) {
    this.ra = ra;
    this.rs = rs;

    addArgument("ra", ra);
    addArgument("rs", rs);
  }

  public void init(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
    // Must run before extsb_general is built, because its Rc_op operand reads this temporary. The
    // value 1 selects the record form and its CR0 update.
    temp.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // extsb_general's text supplies "ra, rs", so the result is "extsb. " followed by the two
    // register texts.
    return String.format("extsb. %s", new extsb_general(new Immediate(temp.Rc.access()), ra, rs).text(temp));

  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // The encoding is extsb_general's, with the Rc bit set to 1 by init.
    return String.format("%s", new extsb_general(new Immediate(temp.Rc.access()), ra, rs).image(temp));
  }

  public void action(ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pE = (PE) procElem;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // Execution, including the CR0 update, belongs to extsb_general, built anew on each call.
    new extsb_general(new Immediate(temp.Rc.access()), ra, rs).execute(pE, temp);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
  }

}
