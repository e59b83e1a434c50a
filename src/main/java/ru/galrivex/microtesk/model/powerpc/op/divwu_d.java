/*
 * Defines divwu_d, printed as "divwu.", which sets Rc to 1 and OE to 0 so the division also
 * records its result in CR0 but leaves XER alone. syntax, image and action share one pattern: init
 * stores the flags in the temporaries, then a fresh divwu_general built from those flags and rd,
 * ra, rb does the printing, encoding or execution. The Info descriptor can create the operation
 * directly, and through its "#root" shortcut can create it wrapped in an instruction.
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

public final class divwu_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Registered under the name "divwu_d", while the printed mnemonic is "divwu.". The
      // descriptor name and the syntax text are independent.
      super(IsaPrimitiveKind.OP, "divwu_d", divwu_d.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      // The "#root" shortcut lets the same rd, ra, rb arguments build an instruction around a
      // divwu_d.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Each cast throws ClassCastException if the primitive stored under that name is not an R.
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);

      return new divwu_d(rd, ra, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "divwu_d", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);

      // Wraps the new divwu_d in an instruction, which is the only difference from Info.create.
      return new instruction(new divwu_d(rd, ra, rb));
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R ra;
  public final R rb;

  public divwu_d(final R rd, final R ra, final R rb) {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    // Registers each register under the name Info declared, so name-based lookups on this object
    // match the descriptor.
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  /**
   * Rc = 1 makes divwu_general set exactly one of CR0 EQ, LT or GT from the result and copy XER_SO
   * into CR0_SO. OE = 0 skips the XER_OV update.
   */
  public void init(final TemporaryVariables v) {
    final PE pe = null;
    final TempVars tv = (TempVars) v;
    tv.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tv.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(final TemporaryVariables v) {
    final PE pe = null;
    final TempVars tv = (TempVars) v;
    // The Immediates below wrap tv.Rc and tv.OE, so init has to store 1 and 0 into them before the
    // general form is created.
    init(tv);

    // The trailing dot in the mnemonic marks the Rc = 1 form. The operands come from the general
    // form's text.
    return String.format(
        "divwu. %s",
        (new divwu_general(new Immediate(tv.Rc.access()), new Immediate(tv.OE.access()), this.rd, this.ra, this.rb)).text(tv));
  }

  public String image(final TemporaryVariables v) {
    final PE pe = null;
    final TempVars tv = (TempVars) v;
    init(tv);

    // The encoding comes entirely from the general form, whose Rc field reads the 1 stored by
    // init.
    return String.format(
        "%s",
        (new divwu_general(new Immediate(tv.Rc.access()), new Immediate(tv.OE.access()), this.rd, this.ra, this.rb)).image(tv));
  }

  public void action(final ProcessingElement p, final TemporaryVariables v) {
    final PE pe = (PE) p;
    final TempVars tv = (TempVars) v;
    // Same order as syntax and image: flags first, then execution by the general form, which
    // writes rd and then CR0.
    init(tv);
    (new divwu_general(new Immediate(tv.Rc.access()), new Immediate(tv.OE.access()), this.rd, this.ra, this.rb)).execute(pe, tv);
  }

  public void decode(final TemporaryVariables v) {
    final PE pe = null;
    final TempVars tv = (TempVars) v;
  }
}
