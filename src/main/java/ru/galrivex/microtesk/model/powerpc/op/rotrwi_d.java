/*
 * Models rotrwi., the dotted right-rotate of rs by immediate n into ra, by rewriting it as a left
 * rotate and delegating to rlwinm_d. image and action both compute the left count as zero minus n
 * in the SHIFT type and pass it with mask bounds 0 and 31. syntax alone prints the dotted mnemonic
 * with n unchanged. Info builds the bare op from a name-keyed argument map and Info_instruction
 * builds it wrapped in an instruction; both register the same three arguments.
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
 * INFO about primitive rotrwi_d
 */
public final class rotrwi_d extends IsaPrimitive
{
  /**
   * Registers "ra" and "rs" as R modes and "n" as a SHIFT immediate, plus Info_instruction as a
   * shortcut under "#root".
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "rotrwi_d", rotrwi_d.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("n", TypeDefs.SHIFT);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Arguments are fetched by their registered names and cast; a primitive of the wrong kind
      // under a name throws a ClassCastException.
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate n = (Immediate) getArgument("n", args);
      return new rotrwi_d(ra, rs, n);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "rotrwi_d", instruction.class, null);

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
      // Same operands as Info.create, wrapped in an instruction.
      return new instruction(new rotrwi_d(ra, rs, n));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new rotrwi_d.Info();

  public final R ra;
  public final R rs;
  public final Immediate n;

  /**
   * Fields and addArgument entries share names with Info's declarations.
   */
  public rotrwi_d(R ra, R rs, Immediate n)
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
    // The printed count is the right-rotate amount as given; n = 3 with registers shown as r1 and
    // r2 gives "rotrwi. r1, r2, 3".
    return String.format("rotrwi. %s, %s, %d", ra.text(tmp), rs.text(tmp), n.access().load().bigIntegerValue());
  }

  /**
   * The left count is zero minus n in the SHIFT type, handed to rlwinm_d with mask bounds 0 and
   * 31. If that type wraps at 32, n = 3 becomes 29; a left rotate by 29 of a 32-bit word equals a
   * right rotate by 3.
   */
  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
    init(tmp);
    // Rotating right by n is rotating left by (0 - n) in the shift type's width
    return String.format("%s", new rlwinm_d(ra, rs, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0).subtract(n.access().load())), new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))).image(tmp));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars tmp = (TempVars) tempVars;
    init(tmp);
    // Execution uses the same negated count and rlwinm_d as image, so behaviour and encoding
    // agree.
    new rlwinm_d(ra, rs, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0).subtract(n.access().load())), new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))).execute(pe, tmp);

  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
  }

}
