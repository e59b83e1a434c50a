/*
 * Models slwi., the CR0-recording variant of the shift-left-immediate mnemonic. It works like slwi
 * but delegates image and action to rlwinm_d instead of rlwinm. syntax prints the dotted mnemonic
 * with n in decimal, and init stores nothing. Info creates a bare slwi_d, and its "#root" shortcut
 * Info_instruction creates one wrapped in an instruction.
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

public final class slwi_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "slwi_d", slwi_d.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("n", TypeDefs.SHIFT);
      // The shortcut lets the same three arguments produce an instruction around slwi_d directly.
      addShortcut(new Info_instruction(), new String[]
        {
          "#root"
        });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R ra = null;
      ra = (R) getArgument("ra", args);
      R rs = null;
      rs = (R) getArgument("rs", args);
      Immediate n = null;
      // n is an Immediate of type SHIFT, not a register, so it is cast to Immediate rather than R.
      n = (Immediate) getArgument("n", args);
      return new slwi_d(ra, rs, n);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "slwi_d", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("n", TypeDefs.SHIFT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R ra = null;
      ra = (R) getArgument("ra", args);
      R rs = null;
      rs = (R) getArgument("rs", args);
      Immediate n = null;
      n = (Immediate) getArgument("n", args);
      return new instruction(new slwi_d(ra, rs, n));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R ra;
  public final R rs;
  public final Immediate n;

  public slwi_d(R ra, R rs, Immediate n)
  {
    this.ra = ra;
    this.rs = rs;
    this.n = n;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("n", n);
  }

  public void init(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    init(vars);
    // The dot in the mnemonic marks the recording form; n = 5 prints as 5 after the two register
    // texts.
    return String.format("slwi. %s, %s, %d", ra.text(vars), rs.text(vars), n.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    init(vars);
    // Passes 0 and 31 - n as the last two rlwinm_d arguments: with n = 5 these are 0 and 26, that
    // is rlwinm. ra, rs, 5, 0, 26. The subtraction is done in the SHIFT type.
    return String.format("%s", (new rlwinm_d(ra, rs, n, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31).subtract(n.access().load())))).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    (new rlwinm_d(ra, rs, n, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31).subtract(n.access().load())))).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
  }
}
