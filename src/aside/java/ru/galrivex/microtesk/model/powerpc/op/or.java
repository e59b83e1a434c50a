/*
 * Defines a three-register operation: the nested descriptors build it from a named argument map,
 * either alone or wrapped in an instruction, and the instance renders assembly text and a
 * fixed-width image and executes by handing its registers to or_general. Rendering and execution
 * share the TempVars fields Rc, XO_10 and OPCD, so each of syntax, image and action calls init
 * before reading them.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class or extends IsaPrimitive {
  /**
   * Descriptor exposed as INFO; the argument names declared here are the keys create reads back
   * from the map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "or", or.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);

      // Registers the instruction-wrapping descriptor as a shortcut under "#root", giving a second
      // way to create this operation.
      addShortcut(new or.Info_instruction(), "#root");
    }

    /**
     * Looks up each declared argument by name and casts it to R, so every entry must hold a
     * register-mode value.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      return new or(ra, rs, rb);
    }
  }

  // Shortcut that builds the operation wrapped into an instruction
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "or", instruction.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      return new instruction(new or(ra, rs, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new or.Info();

  public final R ra;
  public final R rs;
  public final R rb;

  /**
   * These checks run only when Java assertions are enabled; otherwise any R is accepted.
   */
  public or(R ra, R rs, R rb) {
    assert R.INFO.isSupported(ra);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rb);

    this.ra = ra;
    this.rs = rs;
    this.rb = rb;

    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  /**
   * Writes the operation's constant fields into the shared temporaries, overwriting whatever an
   * earlier primitive stored there.
   */
  public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 246));
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 62));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format(
        "or %s, %s, %s",
        ra.syntax(vars),
        rs.syntax(vars),
        rb.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Places the fields in the order Rc, XO_10, rb, ra, rs, OPCD with minimum widths 1+10+5+5+5+6
    // = 32; String.format left-pads shorter strings with spaces and never truncates longer ones.
    return String.format(
        "%1s%10s%5s%5s%5s%6s",
        vars.Rc.access().load().toString(),
        vars.XO_10.access().load().toString(),
        rb.image(vars),
        ra.image(vars),
        rs.image(vars),
        vars.OPCD.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Rc is passed as an Immediate over the temporary that init has just set, followed by the
    // three registers.
    new or_general(
      new Immediate(vars.Rc.access()),
      ra,
      rs,
      rb
    ).execute(pe, vars);
  }
}
