/*
 * Shared body for displacement-form stores, holding a source register rs, a displacement D, a base
 * register ra, an update flag upd and a byte count byte_num, all supplied by the caller. stw and
 * stwu each build one inside their action, passing their own flag from init and a byte_num of 4.
 * Its action sign-extends D to WORD and hands every operand to powerpc_store, where the store
 * itself is carried out. It defines no syntax or image of its own and writes no temporaries.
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

/**
 * Class {@code store_general}.
 */
public final class store_general extends IsaPrimitive {
  /**
   * Class {@code store_general.Info}.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "store_general", store_general.class, null);

      this.addArgument("rs", R.INFO);
      // D is declared as a SHORT immediate, upd as a single BIT and byte_num as CARD(3); create
      // casts all three to Immediate.
      this.addArgument("D", TypeDefs.SHORT);
      this.addArgument("ra", R.INFO);
      this.addArgument("upd", TypeDefs.BIT);
      this.addArgument("byte_num", Type.CARD(3));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) this.getArgument("rs", args);
      final Immediate D = (Immediate) this.getArgument("D", args);
      final R ra = (R) this.getArgument("ra", args);
      final Immediate upd = (Immediate) this.getArgument("upd", args);
      final Immediate byte_num = (Immediate) this.getArgument("byte_num", args);
      return new store_general(rs, D, ra, upd, byte_num);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate D;
  public final R ra;
  public final Immediate upd;
  public final Immediate byte_num;

  public store_general(final R rs, final Immediate D, final R ra, final Immediate upd,
    final Immediate byte_num) {
    this.rs = rs;
    this.D = D;
    this.ra = ra;
    this.upd = upd;
    this.byte_num = byte_num;

    this.addArgument("rs", this.rs);
    this.addArgument("D", this.D);
    this.addArgument("ra", this.ra);
    this.addArgument("upd", this.upd);
    this.addArgument("byte_num", this.byte_num);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Sign extension keeps a negative displacement negative when widened, so a D of -4 reaches
    // powerpc_store as -4 in WORD width rather than as a large positive value; ra, upd and
    // byte_num pass through unchanged.
    new powerpc_store(this.rs,
      new Immediate(Data.signExtend(TypeDefs.WORD, this.D.access().load())), this.ra, this.upd,
      this.byte_num).execute(pe, vars);
  }

  /**
   * Sets no temporaries, because every value action needs comes from the constructor fields, so
   * action does not call it.
   */
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  /**
   * Leaves the temporaries untouched; all operands are already held in the final fields.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
