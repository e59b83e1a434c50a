/*
 * Models the slwi shift-left-immediate mnemonic, which has no arithmetic of its own. image and
 * action each build an rlwinm from ra, rs, n and two computed immediates and delegate to it, while
 * syntax prints the mnemonic form directly. Info builds a bare slwi, and Info_instruction,
 * registered as its "#root" shortcut, wraps one in an instruction. init stores nothing, so no
 * shared temporaries are prepared here, unlike in the register forms.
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

public final class slwi extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "slwi", slwi.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      // n is declared with TypeDefs.SHIFT rather than R, so create casts it to Immediate.
      addArgument("n", TypeDefs.SHIFT);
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
      n = (Immediate) getArgument("n", args);
      return new slwi(ra, rs, n);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "slwi", instruction.class, null);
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
      return new instruction(new slwi(ra, rs, n));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R ra;
  public final R rs;
  public final Immediate n;

  public slwi(R ra, R rs, Immediate n)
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
    // n is printed as a decimal integer through bigIntegerValue, so n = 8 appears as 8 after the
    // two register texts.
    return String.format("slwi %s, %s, %d", ra.text(vars), rs.text(vars), n.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    init(vars);
    // Encodes as rlwinm with the arguments ra, rs, n, 0 and 31 - n, the standard PowerPC expansion
    // of slwi. For n = 8 the last two are 0 and 23, so this is the image of rlwinm ra, rs, 8, 0,
    // 23.
    return String.format("%s", (new rlwinm(ra, rs, n, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31).subtract(n.access().load())))).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // A fresh rlwinm is built on each call with the same arguments as in image, so the executed
    // and encoded forms use identical operands.
    init(vars);
    (new rlwinm(ra, rs, n, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31).subtract(n.access().load())))).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
  }
}
