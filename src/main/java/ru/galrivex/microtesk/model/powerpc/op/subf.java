/*
 * Builds the plain subf operation over three R operands, with Rc and OE both set to 0, and passes
 * all printing and execution to subf_general. Info lists the operands and creates instances.
 * Info_instruction, registered as a shortcut under "#root", builds the same operation already
 * wrapped in an instruction. Each of syntax, image and action first calls init to write the two
 * flag bits into the shared temporaries, then builds a new subf_general from them. With both bits
 * 0, the subtraction updates neither XER nor CR0.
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

public final class subf extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The argument names registered here are the same strings that create reads back and that
      // the constructor adds, because operands are looked up by name.
      super(IsaPrimitiveKind.OP, "subf", subf.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);

      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args) {
      // Each named argument is cast to R, so an argument of another kind fails here with a
      // ClassCastException.
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);

      return new subf(rd, ra, rb);
    }
  }

  // Shortcut that wraps the operation into an instruction
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "subf", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);

      // Takes the same operands as Info.create, but returns the instruction wrapper, so a caller
      // using the "#root" shortcut gets a complete instruction in one step.
      return new instruction(new subf(rd, ra, rb));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public subf(final R rd, final R ra, final R rb) {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    // Registers the operands with IsaPrimitive under the names Info declares.
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  public void init(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;

    // Rc = 0 makes subf_general skip the CR0 update, and OE = 0 makes it skip the XER overflow
    // update.
    tvs.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
    tvs.OE.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
  }

  public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;
    // init must run before the Immediates below are built from Rc and OE. Otherwise they would
    // carry whatever another primitive last stored in the same temporaries.
    init(tempVars);

    return String.format("subf %s", ((subf_general) new subf_general(new Immediate(
        tvs.Rc.access()), new Immediate(tvs.OE.access()), rd, ra, rb)).text(tempVars));
  }

  @Override
  public String image(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;
    init(tempVars);

    return String.format("%s", ((subf_general) new subf_general(new Immediate(
        tvs.Rc.access()), new Immediate(tvs.OE.access()), rd, ra, rb)).image(tempVars));
  }

  public void action(final ProcessingElement procElem,
      final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tvs = (TempVars) tempVars;
    init(tempVars);

    // tvs is passed on, so subf_general writes its own fields and temp33 into this same
    // temporaries object.
    new subf_general(new Immediate(tvs.Rc.access()), new Immediate(tvs.OE.access()),
        rd, ra, rb).execute(pe, tvs);
  }

  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;
  }
}
