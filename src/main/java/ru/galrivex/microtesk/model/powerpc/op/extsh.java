/*
 * Models extsh as a front end to extsh_general. init writes 0 into the shared temporary Rc.
 * syntax, image and action then wrap that temporary in an Immediate and pass it, with ra and rs,
 * to a new extsh_general, which does the formatting, encoding and execution. Info creates the op
 * from named arguments, and its shortcut Info_instruction creates it wrapped in an instruction, so
 * it can stand as a root.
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

public final class extsh extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "extsh", extsh.class, null);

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
      return new extsh(ra, rs);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "extsh", instruction.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args); //$NON-NLS-1$
      final R rs = (R) getArgument("rs", args); //$NON-NLS-1$
      // Same operands, with the new op wrapped in an instruction.
      return new instruction(new extsh(ra, rs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;

  public extsh(final R ra, final R rs) {
    this.ra = ra;
    this.rs = rs;

    addArgument("ra", ra);
    addArgument("rs", rs);
  }

  public void init(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
    // Must run before extsh_general is built, because its first operand reads this temporary. Here
    // it is always set to 0.
    temp.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // The mnemonic "extsh " is prefixed to whatever text extsh_general produces for the operands.
    return String.format("extsh %s", new extsh_general(new Immediate(temp.Rc.access()), ra, rs).text(temp));

  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // The encoding comes wholly from extsh_general, with the Rc bit taken from the temporary set
    // by init.
    return String.format("%s", new extsh_general(new Immediate(temp.Rc.access()), ra, rs).image(temp));
  }

  public void action(ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pE = (PE) procElem;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // Execution belongs to extsh_general, built anew on each call from the current temporary and
    // registers.
    new extsh_general(new Immediate(temp.Rc.access()), ra, rs).execute(pE, temp);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
  }

}
