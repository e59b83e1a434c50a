/*
 * Models rotlwi., the dotted form of rotate-left-word-immediate, over registers ra and rs and
 * count n, by delegating to rlwinm_d. image and action both build an rlwinm_d with the same
 * operands and mask bounds 0 and 31; syntax alone prints the dotted mnemonic. Info builds the bare
 * op from a name-keyed argument map, while Info_instruction builds it wrapped in an instruction,
 * and both declare the same three argument names and types. init stores nothing, so the output
 * rests only on the three operands.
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
 * INFO about primitive rotlwi_d
 */
public final class rotlwi_d extends IsaPrimitive
{
  /**
   * Registers "ra" and "rs" as R modes and "n" as a SHIFT immediate, then attaches
   * Info_instruction under "#root".
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "rotlwi_d", rotlwi_d.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("n", TypeDefs.SHIFT);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Each argument is taken by its registered name and cast; a wrong primitive kind under a
      // name raises a ClassCastException here.
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate n = (Immediate) getArgument("n", args);
      return new rotlwi_d(ra, rs, n);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "rotlwi_d", instruction.class, null);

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
      // The op is wrapped in an instruction, which is the only difference from Info.create.
      return new instruction(new rotlwi_d(ra, rs, n));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new rotlwi_d.Info();

  public final R ra;
  public final R rs;
  public final Immediate n;

  /**
   * Operands are stored as public fields and registered by name, matching the names Info declares.
   */
  public rotlwi_d(R ra, R rs, Immediate n)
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
    // The mnemonic keeps its trailing dot; n is printed in decimal via its BigInteger value, so n
    // = 7 with registers shown as r5 and r6 gives "rotlwi. r5, r6, 7".
    return String.format("rotlwi. %s, %s, %d", ra.text(tmp), rs.text(tmp), n.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
    init(tmp);
    // The bits come from rlwinm_d rather than rlwinm, which is what separates this encoding from
    // plain rotlwi.
    return String.format("%s", new rlwinm_d(ra, rs, n, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))).image(tmp));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars tmp = (TempVars) tempVars;
    init(tmp);
    // Execution uses the same rlwinm_d construction as image, so the encoded and executed forms
    // stay in step.
    new rlwinm_d(ra, rs, n, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))).execute(pe, tmp);

  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
  }

}
