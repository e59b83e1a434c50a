/*
 * Models extlwi as an alias that is encoded and executed as rlwinm. image and action both build an
 * rlwinm from ra, rs, k, a constant 0 and n minus 1 and hand the call to it, while syntax keeps
 * the extlwi mnemonic and prints n and k in decimal. init stores nothing, so this class sets no
 * shared temporaries itself. Info creates the op from named ra, rs, n and k arguments and
 * registers Info_instruction under "#root" for the instruction-wrapped form.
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

public final class extlwi extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "extlwi", extlwi.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      // n and k are SHIFT-typed immediates rather than registers, which is why create casts them
      // to Immediate.
      addArgument("n", TypeDefs.SHIFT);
      addArgument("k", TypeDefs.SHIFT);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate n = (Immediate) getArgument("n", args);
      final Immediate k = (Immediate) getArgument("k", args);
      return new extlwi(ra, rs, n, k);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "extlwi", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("n", TypeDefs.SHIFT);
      addArgument("k", TypeDefs.SHIFT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate n = (Immediate) getArgument("n", args);
      final Immediate k = (Immediate) getArgument("k", args);
      return new instruction(new extlwi(ra, rs, n, k));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final Immediate n;
  public final Immediate k;

  public extlwi(R ra, R rs, Immediate n, Immediate k) {
    this.ra = ra;
    this.rs = rs;
    this.n = n;
    this.k = k;
    this.addArgument("ra", ra);
    this.addArgument("rs", rs);
    this.addArgument("n", n);
    this.addArgument("k", k);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Prints the alias form: for n = 8 and k = 4 the text ends in ", 8, 4" after the two register
    // texts; bigIntegerValue turns the loaded Data into a value that %d accepts.
    return String.format("extlwi %s, %s, %d, %d",
      ra.text(vars__),
      rs.text(vars__),
      n.access().load().bigIntegerValue(),
      k.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The binary image is rlwinm's, built from the same operands as in action so that the encoding
    // and the execution agree; for n = 8 and k = 4 the operands after ra and rs are 4, 0 and 7.
    return String.format("%s",
      new rlwinm(
        ra, rs,
        k, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)),
        new Immediate(n.access().load().subtract(Data.valueOf(TypeDefs.SHIFT, 1)))
      ).image(vars__)
    );
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Execution goes entirely through rlwinm: k is passed unchanged as the third operand and n - 1
    // as the fifth, and n is reloaded on every call.
    new rlwinm(
      ra, rs,
      k, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)),
      new Immediate(n.access().load().subtract(Data.valueOf(TypeDefs.SHIFT, 1)))
    ).execute(pe__, vars__);
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
