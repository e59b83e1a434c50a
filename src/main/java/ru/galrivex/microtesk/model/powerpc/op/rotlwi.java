/*
 * Models the rotlwi operation on registers ra and rs with immediate count n, and does no work of
 * its own: image and action build an rlwinm over the same operands with mask bounds 0 and 31 and
 * delegate to it, while syntax prints the rotlwi mnemonic itself. Info builds the bare op from a
 * name-keyed argument map, and Info_instruction builds the same op wrapped in an instruction. Both
 * declare identical argument names and types, so one map serves both. init sets no temporaries, so
 * every result depends only on ra, rs and n.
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

/**
 * INFO about primitive rotlwi
 */
public final class rotlwi extends IsaPrimitive
{
  /**
   * Declares "ra" and "rs" as R modes and "n" as a SHIFT immediate, and attaches Info_instruction
   * as a shortcut under "#root".
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "rotlwi", rotlwi.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("n", TypeDefs.SHIFT);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Arguments are fetched by the names registered above and cast; a map holding some other
      // primitive under one of these names fails here with a ClassCastException.
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate n = (Immediate) getArgument("n", args);
      return new rotlwi(ra, rs, n);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "rotlwi", instruction.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("n", TypeDefs.SHIFT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate n = (Immediate) getArgument("n", args);
      return new instruction(new rotlwi(ra, rs, n));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new rotlwi.Info();

  public final R ra;
  public final R rs;
  public final Immediate n;

  /**
   * Each operand is kept as a public field and also registered through addArgument under the same
   * name that Info uses.
   */
  public rotlwi(R ra, R rs, Immediate n)
  {
    this.ra = ra;
    this.rs = rs;
    this.n = n;

    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("n", n);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
    init(tmp);
    // n is loaded and printed in decimal through its BigInteger value; if the registers render as
    // r3 and r4 and n is 5, the text is "rotlwi r3, r4, 5".
    return String.format("rotlwi %s, %s, %d", ra.text(tmp), rs.text(tmp), n.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
    init(tmp);
    // The encoding is rlwinm's image for the same registers and count with mask bounds 0 and 31,
    // so rotlwi has no encoding of its own.
    return String.format("%s", new rlwinm(ra, rs, n, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))).image(tmp));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars tmp = (TempVars) tempVars;
    init(tmp);
    // A fresh rlwinm is built on each call and executed on the same PE and temporaries, so its
    // effects on registers are this op's effects.
    new rlwinm(ra, rs, n, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))).execute(pe, tmp);

  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
  }

}
