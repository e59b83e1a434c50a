/*
 * Builds the dot form "subfc." over three R operands, with Rc set to 1 and OE set to 0, and passes
 * printing and execution to subfc_general. Info lists the operands and creates instances.
 * Info_instruction, registered as a shortcut under "#root", returns the operation already wrapped
 * in an instruction. Each of syntax, image and action calls init first, and then builds a new
 * subfc_general whose flag operands come from the Rc and OE temporaries. Apart from the mnemonic,
 * it differs from subfc only in the value written to Rc.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subfc_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The operand names and kinds here must agree with those that create reads and the
      // constructor registers, since all three use string lookup.
      super(IsaPrimitiveKind.OP, "subfc_d", subfc_d.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);

      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args) {
      // Each named argument is cast to R, so a wrongly typed argument fails here with a
      // ClassCastException.
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);

      return new subfc_d(rd, ra, rb);
    }
  }

  // Shortcut that wraps the operation into an instruction
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "subfc_d", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);

      // Wraps the new operation in an instruction, so the "#root" shortcut yields a ready
      // instruction.
      return new instruction(new subfc_d(rd, ra, rb));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public subfc_d(final R rd, final R ra, final R rb) {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    // Registers the operands with IsaPrimitive under the names declared in Info.
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  public void init(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;

    // Rc is 1 here, whereas subfc writes 0. OE stays 0 in both.
    tvs.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
    tvs.OE.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
  }

  public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;
    // init must run before the Immediates below read Rc and OE, because those temporaries are
    // shared with other primitives.
    init(tempVars);

    // Only the mnemonic differs from subfc. The operand text comes from subfc_general, built with
    // the flag bits just stored.
    return String.format("subfc. %s", ((subfc_general) new subfc_general(new Immediate(
        tvs.Rc.access()), new Immediate(tvs.OE.access()), rd, ra, rb)).text(tempVars));
  }

  @Override
  public String image(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;
    init(tempVars);

    return String.format("%s", ((subfc_general) new subfc_general(new Immediate(
        tvs.Rc.access()), new Immediate(tvs.OE.access()), rd, ra, rb)).image(tempVars));
  }

  public void action(final ProcessingElement procElem,
      final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tvs = (TempVars) tempVars;
    init(tempVars);

    // Execution runs through subfc_general with Rc = 1, on the same processing element and
    // temporaries.
    new subfc_general(new Immediate(tvs.Rc.access()), new Immediate(tvs.OE.access()),
        rd, ra, rb).execute(pe, tvs);
  }

  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;
  }
}
