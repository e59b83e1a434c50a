/*
 * Models the mr operation as an instruction-set primitive over two R register arguments, ra and
 * rs. Info builds a bare mr from an argument map, and its "#root" shortcut builds the same thing
 * wrapped in an instruction. syntax, image and action each call init first, which writes fixed
 * field values into the shared TempVars before anything reads them. action does no work of its
 * own: it runs an or primitive with rs given as both source operands.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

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

public final class mr extends IsaPrimitive {
  /**
   * Argument names and their order here must match what create looks up, and what the constructor
   * registers.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP, "mr", mr.class, null
      );
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      // The shortcut takes the same ra and rs arguments, so one argument map can build either a
      // plain mr or a wrapped instruction.
      addShortcut(
          new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R ra = 
        (R) getArgument("ra", args);
      final R rs = 
        (R) getArgument("rs", args);
      return new mr (
        ra,
        rs
      );
    }
  }

  /**
   * Differs from Info only in the class it registers and in wrapping the new mr in an instruction.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP, "mr", instruction.class, null
      );
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R ra = 
        (R) getArgument("ra", args);
      final R rs = 
        (R) getArgument("rs", args);
      return new instruction (new mr(
        ra,
        rs
      ));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /* primitive arguments */
  public final R ra;
  public final R rs;

  /** constructor */ 
  public mr(final R ra, final R rs) {
    // These are assertions, so they are checked only when Java runs with assertions enabled.
    assert R.INFO.isSupported(ra);
    assert R.INFO.isSupported(rs);

    this.ra = ra;
    this.rs = rs;

    addArgument("ra", ra);
    addArgument("rs", rs);
  }

  /**
   * Overwrites Rc, XO_10 and OPCD in the shared TempVars each time, so values left there by
   * another primitive do not leak into this one.
   */
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 246));
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 62));
  }
  
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The text needs none of the values init writes, but the call keeps all three entry points
    // consistent.
    init(vars);
    return String.format("mr %s, %s", 
      ra.syntax(vars),
      rs.syntax(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The six fields are joined with no separators, widths 1, 10, 5, 5, 5 and 6, and rs fills two
    // of the five-wide slots.
    return String.format("%1s%10s%5s%5s%5s%6s", 
      vars.Rc.access().load().toString(),
      vars.XO_10.access().load().toString(),
      rs.image(vars),
      ra.image(vars),
      rs.image(vars),
      vars.OPCD.access().load().toString()
    );
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // action 
    init(vars);

    // A new or is built on each call, with ra as its first argument and rs passed twice, then run
    // on the same processing element and TempVars.
    new or(
      ra,
      rs,
      rs
    ).execute(pe, vars);

  }

}
