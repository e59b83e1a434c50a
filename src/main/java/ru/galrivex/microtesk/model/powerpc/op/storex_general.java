/*
 * Shared body for register-indexed stores, holding a source register rs, a base register ra, an
 * index register rb, an update flag and a byte_num. sthx and stwux build one inside their action.
 * Its action reads the current value of rb and passes it to powerpc_store in the slot where
 * store_general passes its sign-extended displacement, so both forms end in the same store
 * routine. ra, upd and byte_num go through unchanged, and the class keeps no state beyond its five
 * constructor fields.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Class {@code storex_general}.
 */
public final class storex_general extends IsaPrimitive {
  /**
   * Class {@code storex_general.Info}.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "storex_general", storex_general.class, null);

      this.addArgument("rs", R.INFO);
      this.addArgument("ra", R.INFO);
      this.addArgument("rb", R.INFO);
      // upd is a single BIT and byte_num a CARD(3) value; sthx supplies 2 and stwux 4 for
      // byte_num.
      this.addArgument("upd", TypeDefs.BIT);
      this.addArgument("byte_num", Type.CARD(3));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) this.getArgument("rs", args);
      final R ra = (R) this.getArgument("ra", args);
      final R rb = (R) this.getArgument("rb", args);
      final Immediate upd = (Immediate) this.getArgument("upd", args);
      final Immediate byte_num = (Immediate) this.getArgument("byte_num", args);
      return new storex_general(rs, ra, rb, upd, byte_num);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R ra;
  public final R rb;
  public final Immediate upd;
  public final Immediate byte_num;

  public storex_general(final R rs, final R ra, final R rb, final Immediate upd,
    final Immediate byte_num) {
    this.rs = rs;
    this.ra = ra;
    this.rb = rb;
    this.upd = upd;
    this.byte_num = byte_num;

    this.addArgument("rs", this.rs);
    this.addArgument("ra", this.ra);
    this.addArgument("rb", this.rb);
    this.addArgument("upd", this.upd);
    this.addArgument("byte_num", this.byte_num);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    new powerpc_store(this.rs,
      new Immediate(this.rb.access(pe, vars)), this.ra, this.upd, this.byte_num).execute(pe, vars);
  }

  /**
   * Needs no temporaries, so it writes nothing and action does not call it.
   */
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
