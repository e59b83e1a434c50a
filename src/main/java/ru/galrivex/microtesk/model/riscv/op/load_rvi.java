/*
 * Performs the register-write half of a load: it runs load_global with an address, a load_type and
 * a sign_type, then copies what tmp.rd_var holds into rd. The Info instance builds the op from a
 * map of named arguments, and the constructor records the same four names, so the strings must
 * match in both places for lookup to work. It defines no syntax or image of its own and is
 * executed from other ops such as lw, which pass it a computed address, a width and a sign flag.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class load_rvi extends IsaPrimitive {
  /**
   * Declares the argument types: tmp_address_op as an XWORD, load_type as a 4-bit CARD and
   * sign_type as a single BIT, so callers must build Immediates of these types.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "load_rvi", load_rvi.class, null);

      addArgument("tmp_address_op", TypeDefs.XWORD);
      addArgument("rd", X.INFO);
      addArgument("load_type", Type.CARD(4));
      addArgument("sign_type", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate tmp_address_op = (Immediate) getArgument("tmp_address_op", args);
      final X rd = (X) getArgument("rd", args);
      final Immediate load_type = (Immediate) getArgument("load_type", args);
      final Immediate sign_type = (Immediate) getArgument("sign_type", args);

      return new load_rvi(tmp_address_op, rd, load_type, sign_type);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate tmp_address_op;
  public final X rd;
  public final Immediate load_type;
  public final Immediate sign_type;

  public load_rvi(final Immediate tmp_address_op,
      final X rd,
      final Immediate load_type,
      final Immediate sign_type) {
    this.tmp_address_op = tmp_address_op;
    this.rd = rd;
    this.load_type = load_type;
    this.sign_type = sign_type;

    addArgument("tmp_address_op", tmp_address_op);
    addArgument("rd", rd);
    addArgument("load_type", load_type);
    addArgument("sign_type", sign_type);
  }

  @Override
  public void init(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
  }

  @Override
  public void action(final ProcessingElement pe_, final TemporaryVariables tmp_) {
    final PE pe = (PE) pe_;
    final TempVars tmp = (TempVars) tmp_;

    // The three operands are passed on unchanged, and load_global runs on the same pe and tmp that
    // the next line reads from.
    new load_global(tmp_address_op, load_type, sign_type).execute(pe, tmp);

    // This copy must come after load_global because it reads tmp.rd_var from the temporaries that
    // the load_global run has just used.
    rd.access(pe, tmp).store(tmp.rd_var.access().load());
  }

  @Override
  public void decode(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
  }
}
